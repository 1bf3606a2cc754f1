/*
 * Suspends until the identity provider's instance id flow emits, then returns that first value;
 * first() throws if the flow completes without emitting.
 */
package consent.sync

import identity.IdentityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class FirstValueCoroutine(private val manager: IdentityProvider) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return manager.instanceIdFlow.first()
    }
}
