package app.mirevel;

import behavior.Action;

/**
 * Action that shows an ad unit and then tells it that it was shown.
 */
public final class ShownAction implements Action {
    public final AdUnit ad;

    public ShownAction(AdUnit ad) {
        this.ad = ad;
    }

    @Override
    public final void perform() {
        ad.show();
        ad.onShown();
    }
}
