/*
 * Maps kind to one of five calls. Kind 0 goes to AnchoredDraggableState.Companion.f, 1 to
 * BasicSecureTextField_androidKt.b with a Context, 2 to SecureTextFieldKt.b with a semantics
 * receiver, 3 labels a timer container node, and any other kind goes to gi_2.c.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import androidx.compose.foundation.text.BasicSecureTextField_androidKt
import androidx.compose.material.SecureTextFieldKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import com.inmobi.media.gi_2
import com.inmobi.media.oi_2

class MixedTagFunction(@JvmField val kind: Int): Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when(kind) {
        0 -> AnchoredDraggableState.Companion.f(input)
        1 -> BasicSecureTextField_androidKt.b(input as Context)
        2 -> SecureTextFieldKt.b(input as SemanticsPropertyReceiver)
        // Kind 3 sets the content description and test tag to one fixed string and returns Unit.
        3 -> (input as SemanticsPropertyReceiver).run {
            contentDescription = "custom_timer_container"
            testTag = "custom_timer_container"
        }
        else -> gi_2.c(input as oi_2)
    }
}
