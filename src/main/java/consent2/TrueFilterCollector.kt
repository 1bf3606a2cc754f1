/*
 * Passes only true values to the downstream collector and drops every false one.
 */
package consent2

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(
    val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val state = value

        if (state) {
            downstream.emit(value)
        }
    }
}
