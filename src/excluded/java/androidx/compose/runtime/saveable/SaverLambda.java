/*
 * Forwards the scope, cast to SaverScope, and the raw value to SaverKt.a.
 */
package androidx.compose.runtime.saveable;

import b50.p;

public final class SaverLambda implements p {
    public final Object invoke(Object scope, Object value) {
        return SaverKt.a((SaverScope) scope, value);
    }
}
