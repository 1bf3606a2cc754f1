/*
 * One holder object serves four unrelated callback interfaces. Each method casts the stored value
 * to the type its own call expects. So only the method matching the value's real type can run, and
 * the others throw ClassCastException. get throws with the value as its message. apply and
 * onDefaultDisplayChanged forward to static helpers. execute drops the given unit from the
 * session's units.
 */
package app.mirevel;

import android.view.Display;

import androidx.arch.core.util.Function;

import com.applovin.impl.h5;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;

import supply.ValueSupplier;

import utils.Consumer;

public final class RemovalHandler implements Consumer, Function, VideoFrameReleaseHelper.DisplayHelper.Listener, ValueSupplier {
    public final Object value;

    public RemovalHandler(Object obj) {
        this.value = obj;
    }

    @Override
    public Object get() {
        String message = (String) this.value;
        throw new com.google.gson.i(message);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.a((com.applovin.impl.sdk.ad.b_2) this.value, (h5) obj);
    }

    @Override
    public void execute(Object obj) {
        AdSession session = (AdSession) this.value;
        AdUnit it = (AdUnit) obj;

        session.units.remove(it);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.value, display);
    }
}
