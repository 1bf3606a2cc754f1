package tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LoadError;
import common.Logging;
import core.LogTag;
import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;
import protobuf.params.EventParams;
import protobuf.params.ParamsBuilder;

/**
 * Tracks the waterfall's events that the SDK's event configuration names (all of them when it names
 * none) by writing them to the ad log.
 */
public class EventConfigurationBase {
	@NonNull
	public final AdExtension.EventConfiguration configuration;
	@NonNull
	public final LogTag logger = new LogTag("EventTracker");

	public EventConfigurationBase(@NonNull final AdExtension.EventConfiguration configuration) {
		this.configuration = configuration;
	}

	/** True when the event of this type is tracked. */
	public boolean isTracked(@NonNull final TrackEventType type) {
		return configuration.getEventsCount() == 0 || configuration.getEventsList().contains(type.name());
	}

	public void track(@NonNull final EventParams params,
					  @NonNull final TrackEventType type,
					  @Nullable final String sessionId,
					  @NonNull final AdsType adsType,
					  @Nullable final LoadError error,
					  @NonNull final ParamsBuilder builder) {
		if (!isTracked(type)) {
			return;
		}
		Logging.log(logger, () -> "Track " + type + " (" + adsType + ", name - " + builder.getName()
				+ ", price - " + builder.getNumber()
				+ (builder.getFieldsBuilder() != null ? ", fields - " + builder.getFieldsBuilder().build() : "")
				+ (error != null ? ", " + error : "") + ")");
	}
}
