/*
 * Click handler that gives its bound purpose group to the presenter's select method; each instance
 * stays tied to one group.
 */
package consent.adprefs.purposes;

import android.view.View;

public final class ConsentToggleClickListener implements View.OnClickListener {

    public final ConsentPresenter presenter;

    public final PurposeGroup group;

    public ConsentToggleClickListener(ConsentPresenter consentPresenter, PurposeGroup purposeGroup) {
        this.presenter = consentPresenter;
        this.group = purposeGroup;
    }

    @Override 
    public final void onClick(View view) {
        this.presenter.select(this.group);
    }
}
