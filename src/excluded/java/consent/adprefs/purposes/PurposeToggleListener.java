/*
 * Applies a purpose switch change to stored consent, to the row that fired it and to every group
 * copy of the same purpose, then refreshes the list and the consent manager.
 */
package consent.adprefs.purposes;

import android.widget.CompoundButton;

import consent.ConsentManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class PurposeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ConsentPresenter presenter;

    public final PurposeItem item;

    public PurposeToggleListener(ConsentPresenter consentPresenter, PurposeItem purposeItem) {
        this.presenter = consentPresenter;
        this.item = purposeItem;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object candidate;
        ConsentPresenter consentPresenter = this.presenter;
        PurposeItem purposeItem = this.item;
        // The new state is the item's own flag flipped, not the switch argument z, so an unchecked
        // item with id 3 becomes checked.
        boolean z2 = !purposeItem.checked;
        int i = purposeItem.data.id;
        ConsentManager consentManager = consentPresenter.consentManager;
        // Storage is written before any in-memory copy, so the stored value is set even if a later
        // step throws.
        consentManager.getPurposeStore().setChecked(i, z2);
        purposeItem.checked = z2;
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable<?>) consentPresenter.items) {
            if (obj instanceof PurposeGroup) {
                arrayList.add(obj);
            }
        }
        // Mirror the new state onto the same purpose in every group
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Iterator it3 = ((PurposeGroup) it2.next()).items.iterator();
            // Only the first item in the group with the same id is found; a group without one
            // yields null and is skipped.
            while (true) {
                if (!it3.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it3.next();
                if (((PurposeItem) candidate).data.id == i) {
                    break;
                }
            }
            PurposeItem purposeItem2 = (PurposeItem) candidate;
            if (purposeItem2 != null) {
                purposeItem2.checked = z2;
            }
        }
        consentPresenter.notifyChanged();
        consentManager.refresh(false);
    }
}
