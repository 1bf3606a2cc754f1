/*
 * On click, asks the view model to show details for the bound purpose item's info, which is looked
 * up again each time; the clicked view is not used.
 */
package consent.adprefs.purposes;

import android.view.View;

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;

public final class VendorInfoClickListener implements View.OnClickListener {

    public final PurposesViewModel presenter;

    public final PurposeItemData item;

    public VendorInfoClickListener(PurposesViewModel consentPresenter, PurposeItemData purposeItem) {
        this.presenter = consentPresenter;
        this.item = purposeItem;
    }

    @Override
    public final void onClick(View view) {
        PurposeData purposeData = this.item.getInfo();
        this.presenter.showDetails(purposeData);
    }
}
