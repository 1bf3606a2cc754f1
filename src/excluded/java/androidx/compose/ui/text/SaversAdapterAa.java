/*
 * A one-argument callback returning SaversKt.a applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterAa implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.a(value);
    }
}
