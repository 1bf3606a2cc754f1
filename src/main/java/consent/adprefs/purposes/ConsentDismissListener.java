/*
 * Dialog button handler that always closes the host's view model, without checking the pending
 * flag or which button was pressed.
 */
package consent.adprefs.purposes;

import android.content.DialogInterface;

public final class ConsentDismissListener implements DialogInterface.OnClickListener {

    public final PurposesFragment host;

    public ConsentDismissListener(PurposesFragment consentHost) {
        this.host = consentHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        host.getViewModel().close();
    }
}
