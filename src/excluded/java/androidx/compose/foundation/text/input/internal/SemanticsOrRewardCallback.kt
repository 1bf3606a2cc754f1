/*
 * A callback that holds a target and an extra argument and is switched by mode. Mode 0 passes
 * both, plus an AnnotatedString, to a semantics helper. Any other mode reports a completed
 * rewarded video to a listener.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import com.moloco.sdk.internal.publisher.j
import com.moloco.sdk.internal.publisher.l
import com.moloco.sdk.publisher.createAdInfo

class SemanticsOrRewardCallback(val mode: Int, val target: Any?, val argument: Any?) :
    Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    when (mode) {
      0 -> {
        return CoreTextFieldSemanticsModifierNode.b(
            target as CoreTextFieldSemanticsModifierNode,
            argument as SemanticsPropertyReceiver, p1 as AnnotatedString)
      }
      else -> {
        val listener = target as l

        val rewardedVideo = argument as j

        // The Boolean is only cast, never read: a non-Boolean throws ClassCastException, but true
        // and false give the same result.
        p1 as Boolean

        listener.onRewardedVideoCompleted(createAdInfo(rewardedVideo.c))

        return Unit
      }
    }
  }
}
