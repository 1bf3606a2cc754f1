package app.vast.callbacks;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class DualModeRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public DualModeRunnable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        VideoClickHandler videoClickHandler;
        // Mode 0 expects a VideoClickHandler and a Runnable; other modes expect an init listener
        // and a Throwable.
        if (this.mode != 0) {
            UnityAds.f((IUnityAdsInitializationListener)this.first, (Throwable)this.second);
        } else {
            videoClickHandler = (VideoClickHandler)this.first;
            Runnable runnable = (Runnable)this.second;
            // The click flag is cleared before the callback runs, so the callback can start a new
            // click.
            videoClickHandler.clickInProgress.set(Boolean.FALSE);
            runnable.run();
        }
    }
}
