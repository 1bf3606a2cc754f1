package ui.dialog

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tracks one dialog: its status is [STATUS_OPEN] until the dialog is dismissed.
 */
open class DialogController {

    @JvmField
    val status = MutableStateFlow(STATUS_OPEN)

    companion object {
        const val STATUS_OPEN = 0
        const val STATUS_DISMISSED = 1
    }
}
