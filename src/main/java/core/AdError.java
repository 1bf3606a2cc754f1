package core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An error reported to the mediation SDK's callbacks. {@link #create} is the one factory for a plain
 * message (the code's {@code fromMessage} is the same thing).
 */
public final class AdError {
	@NonNull
	public final String message;
	@Nullable
	public final Throwable cause;

	public AdError(@NonNull final String message, @Nullable final Throwable cause) {
		this.message = message;
		this.cause = cause;
	}

	@NonNull
	public static AdError create(@NonNull final String message) {
		return new AdError(message, null);
	}

	@NonNull
	public static AdError fromException(@NonNull final String message, @NonNull final Throwable cause) {
		return new AdError(message + ": " + cause, cause);
	}

	@NonNull
	@Override
	public String toString() {
		return "AdError(" + message + ")";
	}
}
