package consent.adprefs.purposes;

import android.content.DialogInterface;

import consent.ViewState;
import dialog.ConsentDialogController;

public final class ConsentSaveListener implements DialogInterface.OnClickListener {

    public final ConsentHost host;

    public ConsentSaveListener(ConsentHost consentHost) {
        this.host = consentHost;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConsentPresenter presenter = host.viewModel();
        // With unsaved changes the user is asked to confirm instead of closing
        if (presenter.consentManager.hasPendingChanges()) {
            // With changes but nothing pending, the click does nothing at all: it neither asks nor
            // closes.
            if (presenter.pending) {
                ConsentDialogController controller = presenter.controller;
                presenter.viewState.postValue(ViewState.Confirm.INSTANCE);
            }
            return;
        }
        // Reached only when there are no pending changes.
        presenter.close();
    }
}
