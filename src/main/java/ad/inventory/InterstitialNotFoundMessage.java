/*
 * Builds, when asked, the log line for an interstitial load that found no reserved ad, naming the
 * requested network ad unit id.
 */
package ad.inventory;

import io.bidmachine.NetworkAdUnit;
import util.MessageSupplier;

public final class InterstitialNotFoundMessage implements MessageSupplier {

    public final NetworkAdUnit adUnit;

    public InterstitialNotFoundMessage(NetworkAdUnit adUnit) {
      this.adUnit = adUnit;
    }

    @Override
    public final Object get() {
      return "Fail to load interstitial (Can't find reserved ad by network ad unit id - " + this.adUnit.getId() + ")";
    }
}
