/*
 * Function0 that, for id 0, returns TextFieldDecoratorModifierNode.k for the target node. For any
 * other id it derives an HTTP client from a holder's provider.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

import network.HttpClientHolder;

public final class m3_2 implements Function0 {
    // Selects which of the two functions invoke runs.
    public final int b;
    public final Object c;

    public m3_2(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.k((TextFieldDecoratorModifierNode) this.c);
            default:
                // The provider's client is copied through newBuilder, and following both SSL and
                // plain redirects is turned off before build, so redirect responses come back to
                // the caller.
                return ((HttpClientHolder) this.c).clientProvider.getClient().newBuilder().followSslRedirects(false).followRedirects(false).build();
        }
    }
}
