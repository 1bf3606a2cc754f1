/*
 * A one-argument callback returning Savers_androidKt.b applied to its uncast argument.
 */
package androidx.compose.ui.text;

public final class AndroidSaversAdapterB implements b50.l {
    public final Object invoke(Object value) {
        return Savers_androidKt.b(value);
    }
}
