/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.y().
 */
package androidx.window.embedding;

public final class b1_2 implements b50.a_2 {
    public b1_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.y();
    }
}
