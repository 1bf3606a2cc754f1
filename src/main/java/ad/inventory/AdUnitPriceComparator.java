/*
 * Orders configured ad units by price, from highest to lowest.
 */
package ad.inventory;

import io.bidmachine.protobuf.Waterfall;

import java.util.Comparator;

public final class AdUnitPriceComparator implements Comparator<Waterfall.Configuration.AdUnit> {

    @Override
    public int compare(Waterfall.Configuration.AdUnit _n1, Waterfall.Configuration.AdUnit
            _n2) {
        // Negating Double.compare reverses the order: prices 2.0 and 1.0 give -1, so the 2.0 unit
        // sorts first.
        return -Double.compare(_n1.getPrice(), _n2.getPrice());
    }

}
