/*
 * Consumer that casts each accepted value to List and passes it, together with the stored
 * continuation, to SplitController$splitInfoList$1.k.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

import o50.u;

public final class b2_2 implements Consumer {
    public final u continuation;

    public b2_2(u continuation) {
        this.continuation = continuation;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // A value that is not a List throws ClassCastException here.
        SplitController$splitInfoList$1.k(this.continuation, (List) obj);
    }
}
