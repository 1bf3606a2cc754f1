/*
 * Builds the log message for a view whose visible share is below the required one. get formats
 * both ratios and then the description on every call; for example, 0.4 and 0.5 give "(0.4 / 0.5)".
 */
package app.visibility;

import util.MessageSupplier;

// 5. Ad view visibility ratio isn't good enough
public final class NotVisibleFailure implements MessageSupplier {

    public final float visibleRatio;
    public final float requiredRatio;
    public final String description;

    public NotVisibleFailure(float visibleRatio, float requiredRatio, String description) {
        this.visibleRatio = visibleRatio;
        this.requiredRatio = requiredRatio;
        this.description = description;
    }

    @Override
    public Object get() {
        return "Show wasn't tracked: ad view not completely visible ("
                + visibleRatio
                + " / "
                + requiredRatio
                + ") - "
                + description;
    }
}
