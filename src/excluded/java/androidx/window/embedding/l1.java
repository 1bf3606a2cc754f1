/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.Y().
 */
package androidx.window.embedding;

public final class l1 implements b50.a_2 {
    public l1() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.Y();
    }
}
