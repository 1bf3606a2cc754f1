/*
 * A one-argument callback returning SaversKt.G applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterG implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.G(value);
    }
}
