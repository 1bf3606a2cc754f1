package ad.inventory;

import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;

/**
 * Holds an estimated price together with an associated string value.
 */
public final class WaterfallEstimate {

	/**
	 * Estimated price information wrapper.
	 */
	@Nullable
	public final Waterfall.Result.EstimatedPrice estimatedPrice;

	/**
	 * Paired with estimatedPrice. Either value may be null on its own, since the constructor
	 * checks neither.
	 */
	@Nullable
	public final String currency;

	public WaterfallEstimate(
			@Nullable final Waterfall.Result.EstimatedPrice estimatedPrice,
			@Nullable final String currency
	) {
		this.estimatedPrice = estimatedPrice;
		this.currency = currency;
	}
}
