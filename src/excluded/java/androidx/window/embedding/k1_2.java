/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.r().
 */
package androidx.window.embedding;

public final class k1_2 implements b50.a_2 {
    public k1_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.r();
    }
}
