/*
 * A one-argument callback returning SaversKt.x applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterX implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.x(value);
    }
}
