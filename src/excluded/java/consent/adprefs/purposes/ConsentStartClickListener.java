/*
 * Reloads the dialog view once for each pending state, when clicked.
 */
package consent.adprefs.purposes;

import android.view.View;

import dialog.ConsentDialogController;
import viewmodel.ConsentDialogViewModel;

public final class ConsentStartClickListener implements View.OnClickListener {

    public final ConsentPresenter presenter;

    public ConsentStartClickListener(ConsentPresenter consentPresenter) {
        this.presenter = consentPresenter;
    }

    @Override
    public final void onClick(View view) {
        ConsentDialogViewModel viewModel = this.presenter;
        // The flag is cleared before the reload, so repeated clicks do nothing until pending is
        // set again.
        if (viewModel.pending) {
            viewModel.pending = false;
            ((ConsentDialogController) viewModel.controller).view.reload();
        }
    }
}
