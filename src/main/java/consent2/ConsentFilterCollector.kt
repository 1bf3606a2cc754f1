/*
 * Drops FINISH and BLOCKED_BY_AGATE steps, and drops every step while a ConsentActivity is in
 * front; other steps go downstream.
 */
package consent2

import com.lorrafen.consent2.ui.consent.ConsentActivity
import kotlinx.coroutines.flow.FlowCollector

class ConsentFilterCollector(
    val downstream: FlowCollector<ConsentStep>,
    val manager: ConsentManagerImpl
) : FlowCollector<ConsentStep> {

    override suspend fun emit(value: ConsentStep) {
        val currentValue = value
        // The current activity is read on each emit, so a step dropped now can pass later.
        val state = currentValue != ConsentStep.FINISH
                && currentValue != ConsentStep.BLOCKED_BY_AGATE
                && manager.activityTracker.currentActivity() !is ConsentActivity

        if (state) {
            downstream.emit(value)
        }
    }
}
