/*
 * Kind 0 ignores the input and returns a ConsentMigration's list-state items, while any other kind
 * passes a Pe to xa_2.a.
 */
package consent

import com.inmobi.media.Pe
import com.inmobi.media.xa_2

class ValueMapper(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (target as ConsentMigration).consentState.listState.items
        else -> xa_2.a(target as xa_2, value as Pe)
    }
}
