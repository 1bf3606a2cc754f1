/*
 * Serves two roles over one untyped target. As a message supplier it reports a missing reserved
 * banner for a NetworkAdUnit, and as a predicate it delegates to AppConfigChecker.
 */
package ad.inventory;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.NetworkAdUnit;
import util.MessageSupplier;

public final class BannerNotFoundMessage implements MessageSupplier, Predicate {

  public final Object target;

    public BannerNotFoundMessage(Object target) {
      this.target = target;
    }

    @Override
    public Object get() {
      // get casts target to NetworkAdUnit, so it throws ClassCastException for any other target.
      return "Fail to load banner (Can't find reserved ad by network ad unit id - " + ((NetworkAdUnit) target).getId() + ")";
    }

    @Override
    public boolean test(Object paramObject) {
      // test instead needs an AppConfigChecker target and a Class argument, so one instance can
      // only serve one of its two roles.
      return AppConfigChecker.b((AppConfigChecker) target, (Class) paramObject);
    }
}
