package ad.inventory;

import io.bidmachine.protobuf.AdExtension;

import tracking.EventConfigurationBase;

/**
 * Marker wrapper around {@link EventConfigurationBase} for event
 * configuration metadata.
 */
public final class EventConfigurationHolder extends EventConfigurationBase implements EventMarker {

	/**
	 * Creates a new holder instance.
	 *
	 * @param params event configuration message.
	 */
	public EventConfigurationHolder(final AdExtension.EventConfiguration params) {
		// Adds only the EventMarker type to EventConfigurationBase. The configuration message is
		// passed unchanged to the superclass.
		super(params);
	}

}
