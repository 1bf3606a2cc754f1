/*
 * When the dialog is dismissed, launches a coroutine in the error-logging scope that updates the
 * owning DialogController's status flow through DismissStatusUpdate.
 */
package ui.dialog;

import android.content.DialogInterface;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import logging.scope.ErrorLoggingScope;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogController owner;

    public DialogDismissListener(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MutableStateFlow<Integer> status = owner.status;
        // The Job returned by launch is discarded, so onDismiss does not wait for the status
        // update.
        BuildersKt.launch(ErrorLoggingScope.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissStatusUpdate(status, null));
    }
}
