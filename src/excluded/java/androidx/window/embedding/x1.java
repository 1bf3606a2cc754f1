/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.v().
 */
package androidx.window.embedding;

public final class x1 implements b50.a_2 {
    public x1() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.v();
    }
}
