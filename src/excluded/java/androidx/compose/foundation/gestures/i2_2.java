/*
 * Binds a NestedScrollScope and a ScrollingLogic, so each DragEvent.DragDelta passed to invoke is
 * handed, with both, to ScrollableNode$drag$2$1.h.
 */
package androidx.compose.foundation.gestures;

public final class i2_2 implements b50.l {

    public final NestedScrollScope b;
    public final ScrollingLogic c;

    /**
     * Parameter order differs from field order: scrollingLogic goes to c and nestedScrollScope to
     * b.
     */
    public i2_2(ScrollingLogic scrollingLogic, NestedScrollScope nestedScrollScope) {
        this.b = nestedScrollScope;
        this.c = scrollingLogic;
    }

    @Override
    public final Object invoke(Object value) {
        NestedScrollScope nestedScrollScope = this.b;
        ScrollingLogic scrollingLogic = this.c;
        DragEvent.DragDelta delta = (DragEvent.DragDelta) value;
        return ScrollableNode$drag$2$1.h(nestedScrollScope, scrollingLogic, delta);
    }
}
