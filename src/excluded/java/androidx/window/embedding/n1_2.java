/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.X().
 */
package androidx.window.embedding;

public final class n1_2 implements b50.a_2 {
    public n1_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.X();
    }
}
