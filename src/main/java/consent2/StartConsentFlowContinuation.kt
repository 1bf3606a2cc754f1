/*
 * Ignores its result argument and runs startCheck with no region result.
 */
package consent2

class StartConsentFlowContinuation(
    private val manager: ConsentManagerImpl,
) {
    suspend operator fun invoke(result: Any?): Any? = with(manager) { startCheck(null, false) }
}
