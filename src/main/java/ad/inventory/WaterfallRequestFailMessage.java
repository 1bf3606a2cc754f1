/*
 * Builds the log line for a failed waterfall request, e.g. "(F) onWaterfallRequestFail - msg"; a
 * null message prints as "null".
 */
package ad.inventory;

import util.MessageSupplier;

public final class WaterfallRequestFailMessage implements MessageSupplier {

  public final FormatWaterfall waterfall;

  public final String message;

    public WaterfallRequestFailMessage(FormatWaterfall waterfall, String message) {
      this.waterfall = waterfall;
      this.message = message;
    }

    @Override
    public final Object get() {
      return "(" + this.waterfall.adsFormat + ") onWaterfallRequestFail - " + this.message;
    }
}
