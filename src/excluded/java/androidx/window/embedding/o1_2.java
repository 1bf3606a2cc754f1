/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.D().
 */
package androidx.window.embedding;

public final class o1_2 implements b50.a_2 {
    public o1_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.D();
    }
}
