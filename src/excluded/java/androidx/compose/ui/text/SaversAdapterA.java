/*
 * A one-argument callback returning SaversKt.A applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterA implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.A(value);
    }
}
