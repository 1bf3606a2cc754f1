/*
 * Nonzero kinds read the stored argument as a String and pass it to gi_2.l; kind zero reads it as
 * a SafeActivityEmbeddingComponentProvider and passes it to b. A type mismatch throws
 * ClassCastException at invoke time.
 */
package androidx.window.embedding;

import com.inmobi.media.gi_2;

public final class r1 implements b50.a_2 {
    public final int kind;
    public final Object arg;

    public r1(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return gi_2.l((String) this.arg);
        }
        return SafeActivityEmbeddingComponentProvider.b((SafeActivityEmbeddingComponentProvider) this.arg);
    }
}
