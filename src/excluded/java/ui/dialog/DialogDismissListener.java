package ui.dialog;

import android.content.DialogInterface;

import coroutine.ApplicationScope;

import m50.h;

import p50.k1_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogController owner;

    public DialogDismissListener(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The status holder is read from owner at dismiss time, not when the listener is created.
        k1_2<Integer> status = owner.status;
        h.c(ApplicationScope.scope, null, null, new DismissStatusUpdate(status, null), 3);
    }
}
