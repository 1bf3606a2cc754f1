package consent.partners

import refresh.RefreshCallback
import refresh.RefreshHandler

/**
 * Single-argument callback dispatching on [owner]: `0` forwards a search query to a
 * [PartnersViewModel], any other value wraps the result of [RefreshHandler.repository].
 */
internal class ActionLambda(
    private val target: Any,
    private val owner: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // With 0, target must be a PartnersViewModel and o a String. Otherwise target must be a
        // RefreshHandler and o is ignored.
        return when (owner) {
            0 -> {
                (target as PartnersViewModel).onQueryChanged(o as String)
                Unit
            }
            else -> {
                val handler = target as RefreshHandler
                x30.o_2(handler.repository.refresh(), RefreshCallback())
            }
        }
    }
}
