/*
 * A one-argument callback returning SaversKt.y applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterY implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.y(value);
    }
}
