/*
 * Invoking this suspend function object sets the given status flow to dismissed. Its continuation
 * argument is accepted and ignored, and a second dismissal emits nothing new.
 */
package ui.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * Marks the dialog dismissed (launched by DialogDismissListener).
 */
class DismissStatusUpdate(
    private val status: MutableStateFlow<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        status.value = DialogController.STATUS_DISMISSED
    }
}
