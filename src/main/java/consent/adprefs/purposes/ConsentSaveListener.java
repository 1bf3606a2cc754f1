package consent.adprefs.purposes;

import android.content.DialogInterface;
import android.view.View;

import consent.adprefs.ViewState;

public final class ConsentSaveListener implements DialogInterface.OnClickListener, View.OnClickListener {

    public final PurposesFragment host;

    public ConsentSaveListener(PurposesFragment consentHost) {
        this.host = consentHost;
    }

    /** The "save and exit" button takes the same path as the dialog button. */
    @Override
    public final void onClick(View view) {
        onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int which) {
        PurposesViewModel presenter = host.getViewModel();
        // With unsaved changes the user is asked to confirm instead of closing
        if (presenter.consentManager.hasPendingChanges()) {
            // With changes but nothing pending, the click does nothing at all: it neither asks nor
            // closes.
            if (presenter.pending) {
                presenter.viewState.postValue(ViewState.Confirm.INSTANCE);
            }
            return;
        }
        // Reached only when there are no pending changes.
        presenter.close();
    }
}
