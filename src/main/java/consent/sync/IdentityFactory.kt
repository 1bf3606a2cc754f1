/*
 * Combines an instance id and adid with the provider's current identifier into one triple, in that
 * order.
 */
package consent.sync

import identity.IdentityProvider

class IdentityFactory(private val identityProvider: IdentityProvider) : (String, String) -> Triple<String, String, Any> {
    override fun invoke(instanceId: String, adid: String): Triple<String, String, Any> {
        return Triple(instanceId, adid, this.identityProvider.getIdentifier())
    }
}
