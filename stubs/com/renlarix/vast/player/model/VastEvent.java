/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model;

import java.util.List;
import java.util.Objects;
import java.util.Set;

/** A tracking URL of a VAST element: its kind, its event name ("start", "complete"...) and the URL. */
public final class VastEvent {
    public enum EventType { Tracking, Impression, Error, ClickTracking }

    /** An element that owns tracking events. */
    public interface VastEventOwner {
        Set<VastEvent> getAllEvents();

        List getEvents(EventType eventType);

        List getEvents(EventType eventType, String assetId);
    }

    public final EventType type;
    public final String event;
    public final String url;

    public VastEvent(EventType type, String event, String url) {
        this.type = type;
        this.event = event;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VastEvent)) return false;
        VastEvent other = (VastEvent) o;
        return type == other.type && Objects.equals(event, other.event) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, event, url);
    }
}
