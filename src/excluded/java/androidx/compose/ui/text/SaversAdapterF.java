/*
 * A one-argument callback returning SaversKt.f applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterF implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.f(value);
    }
}
