/*
 * When invoked as a suspend lambda, sends AgateEvent.Step5 to the manager's agate state.
 */
package consent2

import agate.AgateEvent

class StartConsentFlowStep5Coroutine(
    private val manager: ConsentManagerImpl,
) : suspend () -> Unit {
    override suspend fun invoke() {
        with(manager.agateState) { handleEvent(AgateEvent.Step5) }
    }
}
