/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.P().
 */
package androidx.window.embedding;

public final class e1 implements b50.a_2 {
    public e1() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.P();
    }
}
