/*
 * A one-argument callback returning SaversKt.P applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterP implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.P(value);
    }
}
