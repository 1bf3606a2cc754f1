/*
 * A one-argument callback returning SaversKt.J applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterJ implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.J(value);
    }
}
