/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.a().
 */
package androidx.window.embedding;

public final class f1_2 implements b50.a_2 {
    public f1_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.a();
    }
}
