/*
 * Holds a static noOp method with an empty body and no effect.
 */
package androidx.compose.ui.graphics;

public final class EmptyHelperB {

    public static void noOp() {
    }
}
