/*
 * Adds its AgapPartnerData item to an existing set, which here may not be null.
 */
package consent.partners

internal class PartnerSetAppender(private val item: AgapPartnerData) : (Int, Set<Any>) -> Set<Any> {

    override fun invoke(key: Int, value: Set<Any>): Set<Any> {
        return value.plus(item)
    }
}
