/*
 * Single-argument function that casts its input to EmbeddingBackend and returns
 * EmbeddingBackend.Companion.b applied to it.
 */
package androidx.window.embedding;

import b50.l;

public final class t_2 implements l {
    public t_2() {
    }

    @Override
    public final Object invoke(Object obj) {
        return EmbeddingBackend.Companion.b((EmbeddingBackend) obj);
    }
}
