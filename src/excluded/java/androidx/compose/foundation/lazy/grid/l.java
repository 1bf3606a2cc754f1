/*
 * Function1 that keeps an untyped target and an id; invoke sends its argument and the target to
 * LazyGridIntervalContent.i when the id is 0, and to Jc.c otherwise.
 */
package androidx.compose.foundation.lazy.grid;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Jc;

import kotlin.jvm.functions.Function1;

public final class l implements Function1 {
    // Selects which of the two functions invoke runs.
    public final int b;
    /**
     * Kept untyped, so in the default branch it must be a Jc or the cast throws
     * ClassCastException.
     */
    public final Object c;

    public l(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.b) {
            case 0:
                return LazyGridIntervalContent.i((Integer) arg, this.c);
            default:
                return Jc.c((Jc) this.c, (InMobiNative) arg);
        }
    }
}
