/*
 * Appends the list's string form and then one suffix character to the builder, and returns the
 * builder's full text.
 */
package androidx.compose.ui.graphics;

import java.util.List;

public final class StringBuilderListHelper {

    public static String appendListAndChar(StringBuilder builder, List list, char suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }
}
