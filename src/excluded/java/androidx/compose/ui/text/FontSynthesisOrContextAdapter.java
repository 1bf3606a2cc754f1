/*
 * Kind 0 saves a FontSynthesis through SaversKt.i. Any other kind is a fold step that, for each
 * u2_2 element, stores the result of updateThreadContext and the element side by side in the
 * state's arrays.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontSynthesis;

import m50.u2_2;

import r40.h;

public final class FontSynthesisOrContextAdapter implements b50.p {
    public final int kind;

    public FontSynthesisOrContextAdapter(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return SaversKt.i((SaverScope) first, (FontSynthesis) second);
            default:
                r50.j0_2 state = (r50.j0_2) first;
                h.a_2 element = (h.a_2) second;
                if (element instanceof u2_2) {
                    u2_2 contextElement = (u2_2) element;
                    Object oldValue = contextElement.updateThreadContext(state.a);
                    Object[] values = state.b;
                    // Field d is the next free slot in both arrays, and each array must have room
                    // at that index.
                    int index = state.d;
                    values[index] = oldValue;
                    u2_2<Object>[] elements = state.c;
                    // For example, a d of 2 fills slot 2 of each array and then becomes 3.
                    state.d = index + 1;
                    elements[index] = contextElement;
                }
                return state;
        }
    }
}
