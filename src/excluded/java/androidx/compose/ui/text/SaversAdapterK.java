/*
 * A one-argument callback returning SaversKt.k applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterK implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.k(value);
    }
}
