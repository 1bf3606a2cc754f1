/*
 * Kind 0 forwards the input to AnchoredDraggableState.c. Other kinds label a semantics node for
 * the rewarded countdown timer and return Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

class CountdownTimerSemantics(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> AnchoredDraggableState.c(input)
            else -> (input as SemanticsPropertyReceiver).run {
                // Both properties get the same fixed string, so the node can be matched by content
                // description or by test tag.
                contentDescription = "rewarded_countdown_timer_custom"
                testTag = "rewarded_countdown_timer_custom"
            }
        }
    }
}
