/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.m().
 */
package androidx.window.embedding;

public final class m1_2 implements b50.a_2 {
    public m1_2() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.m();
    }
}
