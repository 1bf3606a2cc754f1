/*
 * A one-argument callback that dispatches on kind. Kind 0 passes its argument, uncast, with a
 * stored composition to a recomposer helper. Other kinds forward consent info to a
 * MiniclipFragment helper.
 */
package androidx.compose.runtime;

import com.lorrafen.ads.fragmentation.MiniclipFragment;

import consent2.ConsentInfo;

public final class r0_2 implements b50.l {
    // selects the call made by invoke()
    public final int b;
    public final Object c;

    public r0_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // b50.l
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return Recomposer.d((ControlledComposition) this.c, obj);
            default:
                // Here c must be a MiniclipFragment.
                return MiniclipFragment.onConsent((MiniclipFragment) this.c, (ConsentInfo) obj);
        }
    }
}
