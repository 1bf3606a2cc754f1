/*
 * Function1 that passes the captured flag, the captured node and an AnnotatedString argument to
 * TextFieldDecoratorModifierNode.c and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class i3_2 implements Function1 {
    public final boolean b;
    public final TextFieldDecoratorModifierNode c;

    public i3_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean flag) {
        this.b = flag;
        this.c = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object text) {
        // The flag comes before the node, the reverse of the constructor order.
        return TextFieldDecoratorModifierNode.c(this.b, this.c, (AnnotatedString) text);
    }
}
