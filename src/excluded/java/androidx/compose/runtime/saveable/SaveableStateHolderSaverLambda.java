/*
 * Casts its two arguments to SaverScope and SaveableStateHolderImpl and returns
 * SaveableStateHolderImpl.d of them.
 */
package androidx.compose.runtime.saveable;

import b50.p;

public final class SaveableStateHolderSaverLambda implements p {
    public final Object invoke(Object scope, Object value) {
        return SaveableStateHolderImpl.d((SaverScope) scope, (SaveableStateHolderImpl) value);
    }
}
