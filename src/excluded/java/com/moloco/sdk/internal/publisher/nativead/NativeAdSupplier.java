/*
 * A zero-argument supplier holding one target whose type must match kind: kind 0 expects a Bid and
 * yields its ext.creativeId, and any other kind expects a Gc and yields Gc.a of it.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.inmobi.media.Gc;
import com.moloco.sdk.internal.ortb.model.Bid;

public final class NativeAdSupplier implements b50.a_2 {
    public final int kind;
    public final Object $this_creativeId;

    public NativeAdSupplier(Object target, int kind) {
        this.kind = kind;
        this.$this_creativeId = target;
    }

    // kind selects which of the merged bodies runs
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A target that is not a Bid makes this cast throw ClassCastException.
                return ((Bid) this.$this_creativeId).ext.creativeId;
            default:
                return Gc.a((Gc) this.$this_creativeId);
        }
    }
}
