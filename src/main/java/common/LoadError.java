package common;

import androidx.annotation.NonNull;

/** Why an ad failed to load or show: a code and a description (for the waterfall result and the ad callbacks). */
public final class LoadError {
	public final int code;
	@NonNull
	public final String description;

	public LoadError(final int code, @NonNull final String description) {
		this.code = code;
		this.description = description;
	}

	@NonNull
	@Override
	public String toString() {
		return "LoadError(" + code + ", " + description + ")";
	}
}
