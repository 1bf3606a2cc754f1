/*
 * When invoked, sends AgateEvent.Step6 with false to the manager's agate state.
 */
package consent2

import agate.AgateEvent

class StartConsentFlowStep6Coroutine(
    private val manager: ConsentManagerImpl,
) : suspend () -> Unit {
    override suspend fun invoke() {
        with(manager.agateState) { handleEvent(AgateEvent.Step6(false)) }
    }
}
