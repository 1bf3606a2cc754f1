/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.u().
 */
package androidx.window.embedding;

public final class d1 implements b50.a_2 {
    public d1() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.u();
    }
}
