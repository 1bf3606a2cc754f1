package ad.inventory;

/**
 * Marker interface for event configuration metadata of an advertisement.
 */
public interface EventMarker {
}
