/*
 * A two-argument callback with two unrelated branches chosen by kind. Kind 0 forwards a remember
 * manager, a slot writer, the first argument unboxed as an int, and the second argument to a
 * composer helper. Any other kind is a composable body. It unpacks a listener and promo content
 * and asks the composer whether to run. If so, it wraps a CrossPromoScreenLambda in a remembered
 * composable lambda under CrossPromoTheme, with trace markers around it when tracing is active.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import b50.p;

import com.lorrafen.crosspromo.ui.CrossPromoActivity;

import listeners.CrossPromoListener;
import m40.i0_2;
import promo.PromoContent;
import screen.CrossPromoScreenLambda;
import theme.CrossPromoTheme;

public final class l implements p {
    // selects the work done by invoke()
    public final int b;
    public final Object c;
    public final Object d;

    public l(int i, Object target, Object argument) {
        this.b = i;
        this.c = target;
        this.d = argument;
    }

    @Override // b50.p
    public final Object invoke(Object first, Object second) {
        int kind = this.b;
        Object argument = this.d;
        Object target = this.c;
        switch (kind) {
            case 0:
                return ComposerImplKt.b((RememberManager) target, (SlotWriter) argument, ((Integer) first).intValue(), second);
            default:
                CrossPromoListener listener = (CrossPromoActivity.ActivityListener) target;
                PromoContent content = (PromoContent) argument;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // the value is not used
                int state = CrossPromoActivity.state;
                // The composer receives whether bits 0 and 1 of the flags differ from 2, plus the
                // low bit. For example, flags 2 give (false, 0), and flags 3 give (true, 1).
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Each trace start is paired with the traceEventEnd below, which is
                        // guarded by the same check.
                        ComposerKt.traceEventStart(-1170233728, intValue, -1, "com.lorrafen.crosspromo.ui.CrossPromoActivity.onCreate.<anonymous> (CrossPromoActivity.kt:55)");
                    }
                    // The theme receives the composer, the constant 6, and a remembered lambda
                    // with a fixed key that wraps the listener and content.
                    CrossPromoTheme.apply(composer, 6, ComposableLambdaKt.rememberComposableLambda(479841841, true, new CrossPromoScreenLambda(listener, content), composer, 54));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the composer declines to execute, the rest of this group is skipped.
                    composer.skipToGroupEnd();
                }
                // Both the execute path and the skip path return the same i0_2.a value.
                return i0_2.a;
        }
    }
}
