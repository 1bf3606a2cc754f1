/*
 * Captures two objects and adds the invoke argument as a third parameter. The kind selects the
 * transition-disposal call or a native-ad call.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Jc;

import functions.Function1;

import state.TransitionState;

public final class TransitionDisposableFunction implements Function1 {
    public final int kind;
    /**
     * Holds a TransitionState for kind 0, and an instance of the Jc type otherwise.
     */
    public final Object state;
    /**
     * Holds the Transition for kind 0 and the AdMetaInfo for other kinds, always as the second
     * argument.
     */
    public final Object owner;

    public TransitionDisposableFunction(int i11, Object obj, Object obj2) {
        this.kind = i11;
        this.state = obj;
        this.owner = obj2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The DisposableEffectScope is known only when invoke is called.
                return Transition.b((TransitionState) this.state, (Transition) this.owner, (DisposableEffectScope) obj);
            default:
                // The InMobiNative argument arrives at invoke time, after the other two were
                // captured.
                return Jc.a((Jc) this.state, (AdMetaInfo) this.owner, (InMobiNative) obj);
        }
    }
}
