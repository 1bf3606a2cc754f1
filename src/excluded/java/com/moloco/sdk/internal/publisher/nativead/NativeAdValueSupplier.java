/*
 * A zero-argument supplier over one target, read according to kind: 0 reads a NativeAdData's
 * content value, 1 returns the target unchanged, and any other kind passes a Gd to Gd.a.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.inmobi.media.Gd;
import com.moloco.sdk.internal.publisher.NativeAdValue;

public final class NativeAdValueSupplier implements b50.a_2 {
    public final int kind;
    public final Object $this_value;

    public NativeAdValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.$this_value = target;
    }

    // kind selects which of the merged bodies runs
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String str = ((NativeAdData) this.$this_value).content.value;
                // A null content value yields null instead of a NativeAdValue wrapping null.
                if (str != null) {
                    return new NativeAdValue(str);
                }
                return null;
            }
            case 1:
                return this.$this_value;
            default:
                return Gd.a((Gd) this.$this_value);
        }
    }
}
