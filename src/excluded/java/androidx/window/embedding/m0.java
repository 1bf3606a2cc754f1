/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.S().
 */
package androidx.window.embedding;

public final class m0 implements b50.a_2 {
    public m0() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.S();
    }
}
