/*
 * Forwards only values whose integer form is 101; any non-Number value throws ClassCastException.
 */
package consent2

import kotlinx.coroutines.flow.FlowCollector

class CodeFilterCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as Number).toInt() == 101) {
            downstream.emit(value)
        }
    }
}
