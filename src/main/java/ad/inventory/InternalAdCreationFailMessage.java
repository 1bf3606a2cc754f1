/*
 * Builds, when asked, the log line saying no InternalAd could be created, prefixed with the
 * loader's ads format in parentheses.
 */
package ad.inventory;

import util.MessageSupplier;

public final class InternalAdCreationFailMessage implements MessageSupplier {

    public final GamDynamicWaterfallLoader waterfall;

    public InternalAdCreationFailMessage(GamDynamicWaterfallLoader waterfall) {

        this.waterfall = waterfall;
    }

    @Override
    public final Object get() {

        return "(" + this.waterfall.getAdsFormat() + ") Can't create InternalAd";
    }
}
