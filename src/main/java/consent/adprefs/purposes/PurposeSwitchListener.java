package consent.adprefs.purposes;

import android.widget.CompoundButton;

public final class PurposeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final PurposesViewModel presenter;

    public final PurposeItemData item;

    public PurposeSwitchListener(PurposesViewModel consentPresenter, PurposeItemData purposeItem) {
        this.presenter = consentPresenter;
        this.item = purposeItem;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The new checked value isChecked is ignored, and only the bound item is passed on.
        this.presenter.onPurposeChecked(this.item);
    }
}
