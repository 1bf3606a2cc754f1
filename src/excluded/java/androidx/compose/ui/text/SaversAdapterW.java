/*
 * A one-argument callback returning SaversKt.w applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterW implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.w(value);
    }
}
