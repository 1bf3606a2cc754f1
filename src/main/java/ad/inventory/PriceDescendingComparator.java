package ad.inventory;

import java.util.Comparator;

/**
 * Comparator that orders {@link InternalAd} instances in descending
 * price order.
 *
 * <p>Higher-priced advertisements are placed first.</p>
 */
public final class PriceDescendingComparator implements Comparator<InternalAd> {

	/**
	 * Compares two InternalAd instances based on their associated price.
	 *
	 * @param first    first advertisement.
	 * @param second  second advertisement.
	 * @return negative value if first > second,
	 *         positive if smaller, zero if equal.
	 */
	@Override
	public int compare(final InternalAd first, final InternalAd second) {
		// Negating Double.compare reverses the order. For prices 2.5 and 1.0 it returns -1, so 2.5
		// comes first; equal prices return 0.
		return -Double.compare(first.adUnit.getPrice(), second.adUnit.getPrice());
	}
}
