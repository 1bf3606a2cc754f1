/*
 * A one-argument callback returning SaversKt.I applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterI implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.I(value);
    }
}
