/*
 * Builds readable log strings from waterfall protobuf data: one for a result's estimated price and
 * one for a configured ad unit.
 */
package ad.inventory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;

public final class AdUnitDescriptions {

    @NonNull
    public static String describeEstimatedPrice(@Nullable Waterfall.Result.EstimatedPrice _estimatedPrice) {
        // A null price returns a fixed placeholder, so logging callers need no null check.
        if (_estimatedPrice == null) {
            return "estimated price - null";
        }

        // Each field is unwrapped from its protobuf wrapper; e.g. value 1.5, currency C and
        // precision P give "estimated price - 1.5 C, precision - P".
        Object valueOffer = _estimatedPrice.getValue().getValue();
        Object currencyValue = _estimatedPrice.getCurrency().getValue();
        Object precisionValue = _estimatedPrice.getPrecision().getValue();
        return "estimated price - " + valueOffer + " " + currencyValue + ", precision - " + precisionValue;
    }

    @NonNull
    public static String describeAdUnit(@NonNull Waterfall.Configuration.AdUnit _adUnit) {
        String adUnitId = _adUnit.getAdUnitId();
        return "adUnitId - " + adUnitId + ", price - " + _adUnit.getPrice();
    }

}
