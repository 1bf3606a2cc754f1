/*
 * On a close click, hands the ResizeManager's field e to n_2, which tells that listener the close
 * was clicked.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Objects;

public final class j implements ClosableView.OnCloseClickListener {
    public final ResizeManager a;

    public j(ResizeManager resizeManager) {
        this.a = resizeManager;
    }

    @Override
    public final void onCloseClick() {
        ResizeManager resizeManager = this.a;
        Objects.onNotNull(resizeManager.e, new n_2(resizeManager));
    }
}
