/*
 * On a dialog button press, closes the host's view model if its pending flag is set; the button
 * index is ignored.
 */
package consent.adprefs.purposes;

import android.content.DialogInterface;


public final class ConsentConfirmListener implements DialogInterface.OnClickListener {

    public final PurposesFragment host;

    public ConsentConfirmListener(PurposesFragment consentHost) {
        this.host = consentHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PurposesViewModel viewModel = host.getViewModel();
        // The flag is reset first, so close runs at most once for each pending cycle.
        if (viewModel.pending) {
            viewModel.pending = false;
            viewModel.close();
        }
    }
}
