/*
 * Contract for objects that record a tracked event from its parameters, event type, session id, ad
 * type, error and params builder.
 */
package ad.inventory;

import common.LoadError;
import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import protobuf.params.EventParams;
import protobuf.params.ParamsBuilder;

public interface EventMarker {
	void track(EventParams params, TrackEventType type, String sessionId, AdsType adsType, LoadError error,
			   ParamsBuilder builder);
}
