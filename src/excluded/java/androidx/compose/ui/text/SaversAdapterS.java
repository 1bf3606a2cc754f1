/*
 * A one-argument callback returning SaversKt.S applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterS implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.S(value);
    }
}
