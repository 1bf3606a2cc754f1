/*
 * The stored argument is read as a different type depending on kind: kind zero passes it to Q as a
 * SafeActivityEmbeddingComponentProvider, and any other kind invokes it as a c and casts the
 * result to r.
 */
package androidx.window.embedding;

import gd.r;

import t3.c;

public final class h0_2 implements b50.a_2 {
    public final int kind;
    public final Object arg;

    public h0_2(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.Q((SafeActivityEmbeddingComponentProvider) this.arg);
            default:
                return (r) ((c) this.arg).invoke();
        }
    }
}
