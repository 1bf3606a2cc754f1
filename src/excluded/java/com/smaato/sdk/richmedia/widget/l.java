/*
 * Runnable that detaches the ResizeManager's field d from its parent view when run.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.richmedia.util.ViewUtils;

public final class l implements Runnable {
    public final ResizeManager b;

    @Override
    public final void run() {
        ViewUtils.removeFromParent(this.b.d);
    }

    public l(ResizeManager resizeManager) {
        this.b = resizeManager;
    }
}
