/*
 * Casts the single argument to Map and returns SaveableStateHolderImpl.a of it.
 */
package androidx.compose.runtime.saveable;

import java.util.Map;

public final class SaveableStateHolderMapLambda implements b50.l {
    public final Object invoke(Object value) {
        return SaveableStateHolderImpl.a((Map) value);
    }
}
