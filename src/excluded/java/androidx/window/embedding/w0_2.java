/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.t().
 */
package androidx.window.embedding;

public final class w0_2 implements b50.a_2 {
    public w0_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.t();
    }
}
