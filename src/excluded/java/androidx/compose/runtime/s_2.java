/*
 * A stateless no-argument callback that returns the value of the computed composition local
 * helper.
 */
package androidx.compose.runtime;

public final class s_2 implements b50.a_2 {
    @Override // b50.a_2
    public final Object invoke() {
        return ComputedProvidableCompositionLocal.a();
    }
}
