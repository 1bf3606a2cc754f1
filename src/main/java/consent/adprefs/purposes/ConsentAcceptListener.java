/*
 * Dialog button handler that closes the purposes view model only while the view model is pending.
 */
package consent.adprefs.purposes;

import android.content.DialogInterface;


public final class ConsentAcceptListener implements DialogInterface.OnClickListener {

    public final PurposesFragment host;

    public ConsentAcceptListener(PurposesFragment consentHost) {
        this.host = consentHost;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int which) {
        PurposesViewModel viewModel = host.getViewModel();
        // Pending is cleared before close, so a second press does nothing until pending is set
        // again.
        if (viewModel.pending) {
            viewModel.pending = false;
            viewModel.close();
        }
    }
}
