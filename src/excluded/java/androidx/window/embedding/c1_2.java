/*
 * Kind zero returns SafeActivityEmbeddingComponentProvider.c(), and any other kind returns
 * om.a_2.n.a() cast to om.a_2.
 */
package androidx.window.embedding;

public final class c1_2 implements b50.a_2 {
    public final int kind;

    public c1_2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return (om.a_2) om.a_2.n.a();
        }
        return SafeActivityEmbeddingComponentProvider.c();
    }
}
