/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.p().
 */
package androidx.window.embedding;

public final class g1_2 implements b50.a_2 {
    public g1_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.p();
    }
}
