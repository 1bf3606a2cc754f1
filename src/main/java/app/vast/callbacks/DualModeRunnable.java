package app.vast.callbacks;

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
            // Cut: the other mode is an R8-merged Unity Ads initialization-failure lambda
            // (UnityAds.f, a member no published SDK has); nothing here builds it.
            throw new UnsupportedOperationException("mode " + this.mode);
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
