/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.j().
 */
package androidx.window.embedding;

public final class e0_2 implements b50.a_2 {
    public e0_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.j();
    }
}
