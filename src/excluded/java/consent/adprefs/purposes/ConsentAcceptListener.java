package consent.adprefs.purposes;

import android.content.DialogInterface;

import dialog.ConsentDialogController;
import viewmodel.ConsentDialogViewModel;

/**
 * Same steps as ConsentConfirmListener: it proceeds at most once per pending state.
 */
public final class ConsentAcceptListener implements DialogInterface.OnClickListener {

    public final ConsentHost host;

    public ConsentAcceptListener(ConsentHost consentHost) {
        this.host = consentHost;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConsentDialogViewModel viewModel = host.viewModel();
        // Clearing the flag before proceeding makes a second click a no-op.
        if (viewModel.pending) {
            viewModel.pending = false;
            ((ConsentDialogController) viewModel.controller).proceed();
        }
    }
}
