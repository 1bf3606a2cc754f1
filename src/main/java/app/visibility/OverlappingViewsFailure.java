/*
 * Supplies the log message for an ad view that too many visible views overlap. VisibilityChecker
 * passes the running overlap count and the view's toString as the description.
 */
package app.visibility;

import util.MessageSupplier;

// 8. Ad view is overlapped by too many views
public final class OverlappingViewsFailure implements MessageSupplier {
    public final int coveringCount;
    public final String adViewDescription;

    public OverlappingViewsFailure(int coveringCount, String adViewDescription) {
        this.coveringCount = coveringCount;
        this.adViewDescription = adViewDescription;
    }

    @Override
    public Object get() {
        return "Show wasn't tracked: ad view is covered by too many views (overlapping views count - "
                + coveringCount
                + ", ad view - "
                + adViewDescription
                + ")";
    }
}
