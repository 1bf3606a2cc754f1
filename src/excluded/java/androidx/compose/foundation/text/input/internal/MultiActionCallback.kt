/*
 * One Function1 class serves four unrelated callbacks, chosen by mode. Modes 0 to 2 forward target
 * and argument to static helpers. Any higher mode stores a consent info into a holder. Each cast
 * throws if target or argument has the wrong type for its mode.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material.ExposedDropdownMenu_androidKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.input.EditCommand
import consent2.ConsentInfo
import holders.ConsentInfoHolder

class MultiActionCallback(val target: Any?, val mode: Int) : Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    when (mode) {
      0 -> {
        return RecordingInputConnection.a(target as RecordingInputConnection, p1 as EditCommand)
      }
      1 -> {
        return ExposedDropdownMenu_androidKt.c(target as MutableIntState, p1 as Int)
      }
      2 -> {
        return RememberSaveableKt.a(target as Saver<*, *>, p1 as MutableState<*>)
      }
      else -> {
        val holder = target as ConsentInfoHolder

        // The argument is cast as nullable, but the !! on the next line throws
        // NullPointerException on null, so callers must pass a non-null ConsentInfo.
        val confidencesInfo = p1 as ConsentInfo?

        holder.consentInfo = confidencesInfo!!
        return Unit
      }
    }
  }
}
