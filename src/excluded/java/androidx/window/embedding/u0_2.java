/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.e0().
 */
package androidx.window.embedding;

public final class u0_2 implements b50.a_2 {
    public u0_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.e0();
    }
}
