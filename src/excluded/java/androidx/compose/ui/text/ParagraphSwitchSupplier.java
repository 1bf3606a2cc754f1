/*
 * A no-argument callback that holds a target and a kind code. Invoke casts the target to the type
 * that the kind names and forwards it: kind 0 goes to MultiParagraphIntrinsics.a, kind 1 to its
 * adapter class's static h, and any other kind to y2_2.a.
 */
package androidx.compose.ui.text;

import b50.a_2;

import com.applovin.mediation.adapters.OguryPresageMediationAdapterS;
import com.inmobi.media.y2_2;

public final class ParagraphSwitchSupplier implements a_2 {
    public final int kind;
    public final Object target;
    public ParagraphSwitchSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MultiParagraphIntrinsics.a((MultiParagraphIntrinsics) this.target);
            case 1:
                return OguryPresageMediationAdapterS.h((OguryPresageMediationAdapterS) this.target);
            default:
                return y2_2.a((y2_2) this.target);
        }
    }
}
