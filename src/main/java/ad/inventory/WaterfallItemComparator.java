/*
 * Sorts adapters in ascending order of adapter version, using that value's own compareTo.
 */
package ad.inventory;

import app.bidmachine.adapter.Adapter;

import java.util.Comparator;

public final class WaterfallItemComparator implements Comparator<Adapter> {

    @Override
    public int compare(Adapter _n1, Adapter _n2) {
        return _n1.getAdapterVersion().compareTo(_n2.getAdapterVersion());
    }

}
