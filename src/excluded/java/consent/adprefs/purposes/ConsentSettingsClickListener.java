/*
 * On click, fetches the host's view model again and asks it to open settings; the clicked view is
 * ignored.
 */
package consent.adprefs.purposes;

import android.view.View;

public final class ConsentSettingsClickListener implements View.OnClickListener {

    public final ConsentHost host;

    public ConsentSettingsClickListener(ConsentHost consentHost) {
        this.host = consentHost;
    }

    @Override 
    public final void onClick(View view) {
        host.viewModel().openSettings();
    }
}
