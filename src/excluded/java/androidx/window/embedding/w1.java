/*
 * Holds no state, and each invoke returns SafeActivityEmbeddingComponentProvider.f().
 */
package androidx.window.embedding;

public final class w1 implements b50.a_2 {
    public w1() {
    }

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.f();
    }
}
