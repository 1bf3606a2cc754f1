/*
 * A one-argument callback returning SaversKt.o applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class SaversAdapterO implements b50.l {
    public final Object invoke(Object value) {
        return SaversKt.o(value);
    }
}
