/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.x().
 */
package androidx.window.embedding;

public final class s0_2 implements b50.a_2 {
    public s0_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.x();
    }
}
