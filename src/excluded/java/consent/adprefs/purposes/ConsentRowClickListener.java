/*
 * On each click, passes the bound purpose item to the presenter's select method and ignores which
 * view fired.
 */
package consent.adprefs.purposes;

import android.view.View;

public final class ConsentRowClickListener implements View.OnClickListener {

    public final ConsentPresenter presenter;

    public final PurposeItem item;

    public ConsentRowClickListener(ConsentPresenter consentPresenter, PurposeItem purposeItem) {
        this.presenter = consentPresenter;
        this.item = purposeItem;
    }

    @Override 
    public final void onClick(View view) {
        this.presenter.select(this.item);
    }
}
