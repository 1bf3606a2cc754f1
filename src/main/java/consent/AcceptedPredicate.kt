/*
 * Ignores its input and reports whether the consent state manager currently holds ACCEPTED.
 */
package consent

import consentstate.ConsentStateStatus

class AcceptedPredicate(
    private val consentManager: ConsentMigration
) : (Unit) -> Boolean {
    override fun invoke(it: Unit): Boolean = consentManager.consentState.getState() == ConsentStateStatus.ACCEPTED
}
