/*
 * Posts a serialized waterfall result over HTTP on an executor the caller gives, and parses the
 * server's reply as the next configuration. Set the callbacks before calling request. send reads
 * the Callback once at its start, so a later setCallback does not reach a request already running.
 * A rejected submission goes to the CancelCallback instead. A non-200 status, an exception or an
 * unparseable body all end in onFail.
 */
package ad.inventory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Posts a waterfall's result to its refresh URL and delivers the next waterfall that the server
 * answers.
 */
public final class WaterfallRequest {

	/**
	 * Setting (system property, "scheme://host:port") that points the refresh URL's host at another
	 * server, such as a loopback stand-in; the path stays.
	 */
	public static final String HOST_SETTING = "ad.inventory.waterfall.host";

	public interface Callback {
		void onSuccess(@NonNull Waterfall.Configuration next);

		void onFail(@NonNull String message);
	}

	/** Told when the request could not be started. */
	public interface CancelCallback {
		void onCancel();
	}

	@NonNull
	public final String url;
	@NonNull
	public final Waterfall.Result result;
	public final int timeoutMs;
	@Nullable
	private volatile Callback callback;
	@Nullable
	private volatile CancelCallback cancelCallback;

	public WaterfallRequest(@NonNull final String url, @NonNull final Waterfall.Result result, final int timeoutMs) {
		this.url = url;
		this.result = result;
		this.timeoutMs = timeoutMs;
	}

	public void setCallback(@Nullable final Callback callback) {
		this.callback = callback;
	}

	public void setCancelCallback(@Nullable final CancelCallback cancelCallback) {
		this.cancelCallback = cancelCallback;
	}

	/**
	 * When the executor rejects the task, nothing is sent and onCancel runs on the caller's
	 * thread; with no CancelCallback set, the rejection is silently dropped.
	 */
	public void request(@NonNull final Executor executor) {
		try {
			executor.execute(this::send);
		} catch (final RejectedExecutionException e) {
			final CancelCallback cancel = cancelCallback;
			if (cancel != null) {
				cancel.onCancel();
			}
		}
	}

	private void send() {
		// Read once, so every outcome of this request reports to the same target.
		final Callback target = callback;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) resolve(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Both limits use the same value, and the read limit applies to each blocking read, so
			// the whole request can take longer than timeoutMs.
			connection.setConnectTimeout(timeoutMs);
			connection.setReadTimeout(timeoutMs);
			connection.setRequestProperty("Content-Type", "application/x-protobuf");
			try (OutputStream out = connection.getOutputStream()) {
				result.writeTo(out);
			}
			final int code = connection.getResponseCode();
			// Any status other than 200, other 2xx codes included, counts as a failure, and the
			// body is then not read.
			if (code != HttpURLConnection.HTTP_OK) {
				if (target != null) {
					target.onFail("Server responded with " + code);
				}
				return;
			}
			final Waterfall.Configuration next;
			try (InputStream in = connection.getInputStream()) {
				next = Waterfall.Configuration.parseFrom(in);
			}
			if (target != null) {
				target.onSuccess(next);
			}
		} catch (final Exception e) {
			if (target != null) {
				target.onFail(String.valueOf(e));
			}
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@NonNull
	static URL resolve(@NonNull final String url) throws Exception {
		final String host = System.getProperty(HOST_SETTING);
		if (host == null || host.isEmpty()) {
			return new URL(url);
		}
		final URI uri = new URI(url);
		final String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
		return new URL(host + path + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : ""));
	}
}
