/*
 * Log message for an untracked show caused by another view covering the ad; the text is built only
 * when get is called. For example, ratios 0.4 and 0.5 with description "ad" give "(0.4 / 0.5) -
 * ad, covering view - " and then the covering view's toString.
 */
package app.visibility;

import android.view.View;

import util.MessageSupplier;

// 8. One view above the ad covers too much of it
public final class CoveringViewFailure implements MessageSupplier {
    public final float visibleRatio;
    public final float requiredRatio;
    public final String adViewDescription;
    public final View coveringView;

    public CoveringViewFailure(float visibleRatio, float requiredRatio, String adViewDescription, View coveringView) {
        this.visibleRatio = visibleRatio;
        this.requiredRatio = requiredRatio;
        this.adViewDescription = adViewDescription;
        this.coveringView = coveringView;
    }

    @Override
    public Object get() {
        return "Show wasn't tracked: ad view is covered by another view ("
                + visibleRatio + " / " + requiredRatio + ") - " + adViewDescription + ", covering view - " + coveringView;
    }
}
