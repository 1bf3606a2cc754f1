/*
 * Implements TextInclusionStrategy through Companion.b and aq.e_2 through TransportRegistrar.b,
 * alongside two unrelated static helpers.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.datatransport.TransportRegistrar;

public final class TextInclusionStrategyB implements TextInclusionStrategy, aq.e_2 {
    /**
     * Adds the three ints to o_2.v(value); int overflow wraps silently.
     */
    public static int computeSizeSum(int value, int first, int second, int third) {
        return com.explorestack.protobuf.o_2.v(value) + first + second + third;
    }

    /**
     * Mutates the builder by appending the view's exception label, then returns all of its text.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    @Override
    public Object a(aq.b0_2 argument) {
        return TransportRegistrar.b(argument);
    }

    @Override
    public boolean isIncluded(Rect rect, Rect otherRect) {
        return TextInclusionStrategy.Companion.b(rect, otherRect);
    }
}
