/*
 * A one-argument callback returning SaversKt.U applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterU implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.U(value);
    }
}
