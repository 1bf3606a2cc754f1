/*
 * Runnable whose integer tag picks one of three jobs for the stored object. It can give a
 * ResizeManager's field e to o_2, which reports onResized with the close button. It can call a
 * static SoundUtils helper with a Context, or ask an MraidInteractor to check visibility
 * parameters.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.Context;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import net.pubnative.lite.sdk.utils.SoundUtils;

public final class k implements Runnable {
    // Selects which action run() performs.
    public final int b;
    public final Object c;

    @Override
    public final void run() {
        int i = this.b;
        Object target = this.c;
        switch (i) {
            case 0:
                ResizeManager resizeManager = (ResizeManager) target;
                Objects.onNotNull(resizeManager.e, new o_2(resizeManager));
                return;
            case 1:
                SoundUtils.a((Context) target);
                return;
            // Tags other than 0 and 1 fall through to the MraidInteractor case.
            default:
                ((MraidInteractor) target).handleVisibilityParamsCheck();
                return;
        }
    }

    public k(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }
}
