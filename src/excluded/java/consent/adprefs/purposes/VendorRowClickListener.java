/*
 * Click handler that passes its bound vendor entry to the presenter's select method and leaves the
 * clicked view unused.
 */
package consent.adprefs.purposes;

import android.view.View;

public final class VendorRowClickListener implements View.OnClickListener {

    public final ConsentPresenter presenter;

    public final VendorEntry entry;

    public VendorRowClickListener(ConsentPresenter consentPresenter, VendorEntry vendorEntry) {
        this.presenter = consentPresenter;
        this.entry = vendorEntry;
    }

    @Override 
    public final void onClick(View view) {
        this.presenter.select(this.entry);
    }
}
