/*
 * Three zero-argument actions chosen by mode: 0 delegates to a text field node helper, 1 handles a
 * tagged timer's finish, and any other mode delegates to a helper on L0.
 */
package androidx.compose.foundation.text.input.internal

import com.inmobi.media.L0
import logging.TimerLogs
import timers.TaggedTimer
import java.util.logging.Level

class TimerFinishAction(val target: Any?, val mode: Int) : Function0<Any?> {
  override operator fun invoke(): Any? {
    when (mode) {
      0 -> {
        return TextFieldDecoratorModifierNode.m(target as TextFieldDecoratorModifierNode)
      }
      1 -> {
        val timer = target as TaggedTimer

        if (TimerLogs.timerLog.enabled) TimerLogs.timerLog.logger.log(Level.CONFIG, "${timer.tag} Timer finish")

        // runningTimer is cleared whatever the state, but onFinish runs only while the state is
        // active, so an inactive timer is just cleared.
        timer.runningTimer = null
        if (timer.state.isActive()) (timer.onFinish as Function0<*>).invoke()

        return Unit
      }
      else -> {
        return L0.a(target as L0)
      }
    }
  }
}
