/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.a0().
 */
package androidx.window.embedding;

public final class z1_2 implements b50.a_2 {
    public z1_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.a0();
    }
}
