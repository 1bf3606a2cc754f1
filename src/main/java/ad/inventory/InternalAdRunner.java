/*
 * Runs an InternalAd's load as a Runnable and logs any Throwable it raises instead of rethrowing,
 * so a failing load never escapes run.
 */
package ad.inventory;

import common.Logging;

public final class InternalAdRunner implements Runnable {

    public final InternalAd internalAd;

    public InternalAdRunner(InternalAd internalAd) {
      this.internalAd = internalAd;
    }

    @Override
    public final void run() {
      try {
        this.internalAd.load();
        return;
      } catch (Throwable throwable) {
        Logging.logException(throwable);
        return;
      }
    }
}
