/*
 * Click handler that passes its bound vendor item to the presenter's select method and does not
 * use the clicked view.
 */
package consent.adprefs.purposes;

import android.view.View;

public final class ConsentItemClickListener implements View.OnClickListener {

    public final ConsentPresenter presenter;

    public final VendorItem item;

    public ConsentItemClickListener(ConsentPresenter consentPresenter, VendorItem vendorItem) {
        this.presenter = consentPresenter;
        this.item = vendorItem;
    }

    @Override 
    public final void onClick(View view) {
        this.presenter.select(this.item);
    }
}
