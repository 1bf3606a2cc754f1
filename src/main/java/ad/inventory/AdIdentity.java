package ad.inventory;

import androidx.annotation.NonNull;

/**
 * Identity information associated with an advertisement.
 */
public abstract class AdIdentity {

	/**
	 * Identifier of the associated ad unit.
	 */
	@NonNull
	public final String adUnitId;

	/**
	 * Creates a new identity.
	 *
	 * @param adUnitId identifier of the associated ad unit.
	 */
	public AdIdentity(
			@NonNull final String adUnitId
	) {
		// Stored as given. NonNull is only an annotation, so null is not rejected at runtime.
		this.adUnitId = adUnitId;
	}

}
