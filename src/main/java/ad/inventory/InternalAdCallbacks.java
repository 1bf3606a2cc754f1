package ad.inventory;

import adapter.AdCallback;

import androidx.annotation.NonNull;

import core.AdError;

/**
 * Forwards each ad event one to one to the wrapped unified callback. InternalAdType is not used
 * inside this class.
 */
public abstract class InternalAdCallbacks<
		InternalAdType extends InternalAd,
		UnifiedAdCallbackType extends AdCallback
		> implements AdEventListener {

	@NonNull
	public final UnifiedAdCallbackType callback;

	public InternalAdCallbacks(@NonNull UnifiedAdCallbackType callback) {
		this.callback = callback;
	}

	/**
	 * Reports presentation failure to the external callback.
	 *
	 * @param error ad presentation error.
	 */
	public final void reportShowFailed(@NonNull AdError error) {
		// ShowAdTask calls this when show throws.
		callback.onAdShowFailed(error);
	}

	/**
	 * Forwards click events to the external callback.
	 */
	@Override
	public final void onAdClicked() {
		callback.onAdClicked();
	}

	/**
	 * Forwards impression events to the external callback.
	 */
	@Override
	public final void onAdShown() {
		callback.onAdShown();
	}

	/**
	 * Forwards expiration events to the external callback.
	 */
	@Override
	public final void onAdExpired() {
		callback.onAdExpired();
	}
}
