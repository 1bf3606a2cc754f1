/*
 * A one-argument callback returning SaversKt.D applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterD implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.D(value);
    }
}
