/*
 * Builds, when asked, the log line announcing that a format waterfall requests its next waterfall,
 * prefixed with that waterfall's ads format.
 */
package ad.inventory;

import util.MessageSupplier;

public final class RequestNextWaterfallMessage implements MessageSupplier {

    public final FormatWaterfall waterfall;

    public RequestNextWaterfallMessage(FormatWaterfall waterfall) {
      this.waterfall = waterfall;
    }

    @Override
    public final Object get() {
      return "(" + this.waterfall.adsFormat + ") Request next waterfall";
    }
}
