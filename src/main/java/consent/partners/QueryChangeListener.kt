package consent.partners

/**
 * Forwards a search query to [PartnersViewModel.onQueryChanged].
 */
internal class QueryChangeListener(
    private val owner: PartnersViewModel
) : Function1<String, Unit> {

    /**
     * Does the same forwarding as ActionLambda with owner 0, but is typed to String.
     */
    override fun invoke(query: String) {
        owner.onQueryChanged(query)
    }
}
