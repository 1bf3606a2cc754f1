package androidx.compose.foundation.text.input.internal;

import com.lorrafen.ads.fragmentation.AmazonFragment;

import consent2.ConsentInfo;

import kotlin.jvm.functions.Function1;

public final class AmazonIabConsentConsumer implements Function1 {
    // Selects which of the two functions invoke runs.
    public final int b;

    /**
     * The id alone picks the branch. There is no target, so both branches act only on the
     * argument.
     */
    public AmazonIabConsentConsumer(int id) {
        this.b = id;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.b) {
            case 0:
                throw new IllegalArgumentException("kind " + b); // cut: a merged Compose lambda (see README)
            default:
                // Every id other than 0 expects a ConsentInfo and throws ClassCastException
                // otherwise.
                AmazonFragment.onIabConsent((ConsentInfo) arg);
                return kotlin.Unit.INSTANCE;
        }
    }
}
