package consent.adprefs.purposes;

import android.content.DialogInterface;

import dialog.ConsentDialogController;
import viewmodel.ConsentDialogViewModel;

/**
 * The pending flag makes this handler act at most once until something sets the flag again.
 */
public final class ConsentConfirmListener implements DialogInterface.OnClickListener {

    public final ConsentHost host;

    public ConsentConfirmListener(ConsentHost consentHost) {
        this.host = consentHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConsentDialogViewModel viewModel = host.viewModel();
        // The flag is cleared before proceeding, so a repeated click runs nothing.
        if (viewModel.pending) {
            viewModel.pending = false;
            ((ConsentDialogController) viewModel.controller).proceed();
        }
    }
}
