/*
 * Lazily produces one of three results, chosen by kind and built from target. Kind 0 treats target
 * as an InterstitialImpl and combines r40.h.a_2.a_3.d(t2.a(), c1_2.a) with the current value of
 * its contextElement using plus. Kind 1 hands target to BasicTextKt.f as a SelectionRegistrar.
 * Every other kind hands it to l1.a as an l1.
 */
package app.providers;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.inmobi.media.l1;

import kotlin.jvm.functions.Function0;

import m50.c1_2;
import m50.h0_2;
import m50.t2;

public final class MultiProvider implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The expected type of target depends on kind. A mismatched pair is not caught here and fails
     * with ClassCastException only when invoke runs.
     */
    public MultiProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                InterstitialImpl impl = (InterstitialImpl) this.target;
                return r40.h.a_2.a_3.d(t2.a(), c1_2.a)
                    .plus((h0_2) impl.contextElement.getValue());
            }
            case 1:
                return BasicTextKt.f(((SelectionRegistrar) this.target));
            default:
                return l1.a(((l1) this.target));
        }
    }
}
