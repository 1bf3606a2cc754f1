/*
 * A one-argument callback returning SaversKt.L applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterL implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.L(value);
    }
}
