/*
 * In mode 0 it delegates to a text field node helper; otherwise it handles a swap timer's finish.
 */
package androidx.compose.foundation.text.input.internal

import logging.TimerLogs
import timers.SwapTimer
import java.util.logging.Level

class SwapTimerFinishAction(val target: Any?, val mode: Int) : Function0<Any?> {
  override operator fun invoke(): Any? {
    when (mode) {
      0 -> {
        return TextFieldDecoratorModifierNode.i(target as TextFieldDecoratorModifierNode)
      }
      else -> {
        val self = target as SwapTimer

        if (TimerLogs.timerLog.enabled) TimerLogs.timerLog.logger.log(Level.CONFIG, "[Swap] Timer finish")

        // Clears runningTimer before calling onFinish, so code in onFinish sees the timer as no
        // longer running.
        self.runningTimer = null
        self.onFinish()
        return Unit
      }
    }
  }
}
