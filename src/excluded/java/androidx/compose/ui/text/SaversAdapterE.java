/*
 * A one-argument callback returning SaversKt.F applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterE implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.F(value);
    }
}
