package consent.partners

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
            // Cut: the other kind (a repository refresh through RxJava under R8 names, refresh.RefreshHandler
            // and RefreshCallback, which the tree does not define) belongs to another class merged here.
            else -> throw IllegalArgumentException("kind $owner")
        }
    }
}
