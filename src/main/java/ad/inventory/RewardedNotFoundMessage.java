/*
 * Serves two roles over one untyped target. As a message supplier it reports a missing reserved
 * rewarded ad for a NetworkAdUnit, and as a predicate it delegates to AppConfigChecker.
 */
package ad.inventory;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.NetworkAdUnit;
import util.MessageSupplier;

public final class RewardedNotFoundMessage implements MessageSupplier, Predicate {

  public final Object target;

    public RewardedNotFoundMessage(Object target) {
      this.target = target;
    }

    @Override
    public Object get() {
      // Requires target to be a NetworkAdUnit, otherwise the cast throws ClassCastException.
      return "Fail to load rewarded (Can't find reserved ad by network ad unit id - " + ((NetworkAdUnit) this.target).getId() + ")";
    }

    @Override
    public boolean test(Object _arg) {
      // Requires instead an AppConfigChecker target and a String argument, so one instance only
      // fits one role.
      return AppConfigChecker.a((AppConfigChecker) this.target, (String) _arg);
    }
}
