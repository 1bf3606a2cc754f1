/*
 * Captures two objects at construction and adds the invoke argument as the third parameter of a
 * static call chosen by kind. This covers three unrelated targets: an infinite transition, the
 * typeface cache and a SQLite database wrapper.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import functions.Function1;

public final class InvokeDispatcher implements Function1 {
    /**
     * A value of 0 selects the infinite transition, 1 the typeface cache, and anything else the
     * database call.
     */
    public final int kind;
    /**
     * Its type depends on kind: an InfiniteTransition, a TypefaceRequestCache, or a String passed
     * to the database call.
     */
    public final Object target;
    /**
     * Pairs with target as the second argument: an animation state, a TypefaceRequest, or an
     * Object array.
     */
    public final Object argument;

    public InvokeDispatcher(int i11, Object obj, Object obj2) {
        this.kind = i11;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InfiniteTransitionKt.b((InfiniteTransition) this.target, (InfiniteTransition.TransitionAnimationState) this.argument, (DisposableEffectScope) obj);
            case 1:
                // The cache and request come from construction, and the TypefaceResult is the one
                // passed to invoke.
                return TypefaceRequestCache.a((TypefaceRequestCache) this.target, (TypefaceRequest) this.argument, (TypefaceResult) obj);
            default:
                // The database arrives only at invoke time, after the String and array were fixed
                // earlier.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h((String) this.target, (Object[]) this.argument, (SupportSQLiteDatabase) obj);
        }
    }
}
