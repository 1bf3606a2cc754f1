/*
 * Boolean callback that does nothing with the value it receives.
 */
package consent.sync

class NoOpConsentLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
