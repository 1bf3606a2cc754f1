/*
 * One holder object serves three unrelated callback interfaces. Each callback casts the single
 * field b to the type it needs, so only the callback matching the object given to the constructor
 * can run without ClassCastException.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import callbacks.ResultListener;

import handlers.ResultHandler;

import java.util.List;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

public final class d_2 implements DefaultTrackSelector.TrackInfo.Factory, ResultListener, HyBidAdvertisingId.Listener {
    public final Object b;

    public d_2(Object obj) {
        this.b = obj;
    }

    @Override // callbacks.ResultListener
    public void onResult(Object obj) {
        ((ResultHandler) this.b).handleResult();
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.b, i, trackGroup, iArr);
    }

    @Override // net.pubnative.lite.sdk.utils.HyBidAdvertisingId.Listener
    public void onHyBidAdvertisingIdFinish(String str, Boolean bool) {
        // The id string and the Boolean flag are forwarded exactly as received, alongside b cast
        // to DeviceInfo.
        DeviceInfo.a((DeviceInfo) this.b, str, bool);
    }
}
