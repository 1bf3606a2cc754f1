/*
 * Adds its AnalyticsPartnerData item to a set, or starts a one-item set when none exists.
 */
package consent.partners

internal class EntrySetAppender(private val item: AnalyticsPartnerData) : (Int, Set<Any>?) -> Set<Any> {

    override fun invoke(key: Int, value: Set<Any>?): Set<Any> {
        return value?.plus(item) ?: setOf(item)
    }
}
