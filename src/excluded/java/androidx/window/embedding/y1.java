/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.W().
 */
package androidx.window.embedding;

public final class y1 implements b50.a_2 {
    public y1() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.W();
    }
}
