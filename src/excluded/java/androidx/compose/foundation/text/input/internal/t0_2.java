/*
 * Sets a SearchBar's handwriting bounds offsets from the given left and right values, with zero
 * for top and bottom.
 */
package androidx.compose.foundation.text.input.internal;

import com.google.android.material.search.SearchBar;

public final class t0_2 {
    public static void b(SearchBar searchBar, float left, float right) {
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}
