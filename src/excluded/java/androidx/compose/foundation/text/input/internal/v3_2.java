/*
 * Defers one no-argument call until invoke() runs. The stored object is cast to the type that the
 * kind code expects and handed to a static helper, whose result is returned unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.window.SafeWindowExtensionsProvider;

import b50.a_2;

public final class v3_2 implements a_2 {
    // selects the call made by invoke()
    public final int b;
    /**
     * The object handed to the helper. Its runtime type must match the kind, or the cast in
     * invoke() throws ClassCastException.
     */
    public final Object c;

    public v3_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // b50.a_2
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return TextLayoutState.a((TextLayoutState) this.c);
            default:
                return SafeWindowExtensionsProvider.b((SafeWindowExtensionsProvider) this.c);
        }
    }
}
