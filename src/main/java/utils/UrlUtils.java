package utils;

import androidx.annotation.Nullable;

import java.net.URI;

/** URL checks of the ad code. */
public final class UrlUtils {
	private UrlUtils() {
	}

	/** True for an absolute http or https URL with a host. */
	public static boolean isValidUrl(@Nullable final String url) {
		if (url == null) {
			return false;
		}
		try {
			final URI uri = new URI(url);
			final String scheme = uri.getScheme();
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
		} catch (final Exception e) {
			return false;
		}
	}
}
