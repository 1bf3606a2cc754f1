/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.g().
 */
package androidx.window.embedding;

public final class q0_2 implements b50.a_2 {
    public q0_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.g();
    }
}
