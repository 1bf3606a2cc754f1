/*
 * Suspend lambda that runs the identity provider's loadAdid and returns its result, without using
 * the given scope.
 */
package consent.sync

import identity.IdentityProvider
import kotlinx.coroutines.CoroutineScope

class ConsentRequestCoroutine(private val manager: IdentityProvider) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return manager.loadAdid.invoke()
    }
}
