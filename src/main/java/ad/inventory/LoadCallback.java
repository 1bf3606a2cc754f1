package ad.inventory;

/** A load callback of the waterfall loader; it declares no method of its own. */
public interface LoadCallback {
}
