/*
 * Dispatches a click to one of two handlers chosen by a fixed integer, then casts the stored
 * target and argument to the types that branch expects.
 */
package consent.adprefs.purposes;

import android.view.View;

import com.inmobi.media.Bj;
import com.inmobi.media.ads.network.inmobiJson.model.Image;

// Shared click handler; kind selects which pair of objects is handled
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Branch selector: 0 opens details for a vendor entry, and any other value takes the default
     * branch.
     */
    public final int kind;

    public final Object target;

    public final Object argument;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ConsentPresenter) this.target).showDetails(((VendorEntry) this.argument).data);
                return;
            default:
                Bj.a((Bj) this.target, (Image) this.argument, view);
                return;
        }
    }
}
