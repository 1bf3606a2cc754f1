package androidx.compose.foundation.text.input.internal;

import android.view.View;

import com.lorrafen.ads.fragmentation.AmazonFragment;

import consent2.ConsentInfo;

import kotlin.jvm.functions.Function1;

public final class l implements Function1 {
    // Selects which of the two functions invoke runs.
    public final int b;

    /**
     * The id alone picks the branch. There is no target, so both branches act only on the
     * argument.
     */
    public l(int id) {
        this.b = id;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.b) {
            case 0:
                return ComposeInputMethodManager_androidKt.a((View) arg);
            default:
                // Every id other than 0 expects a ConsentInfo and throws ClassCastException
                // otherwise.
                return AmazonFragment.onIabConsent((ConsentInfo) arg);
        }
    }
}
