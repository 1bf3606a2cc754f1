/*
 * An immutable set of four thresholds, stored exactly as given: the constructor makes no range
 * checks, so a negative time or a ratio above 1 is kept unchanged.
 */
package core;

/** What VisibilityChecker requires before a view counts as viewable. */
public final class VisibilityConfig {
    public final long requiredTimeMillis;
    public final float requiredVisibleRatio;
    public final boolean ignoreWindowFocus;
    public final boolean ignoreOverlap;

    public VisibilityConfig(
            long requiredTimeMillis, float requiredVisibleRatio, boolean ignoreWindowFocus, boolean ignoreOverlap) {
        this.requiredTimeMillis = requiredTimeMillis;
        this.requiredVisibleRatio = requiredVisibleRatio;
        this.ignoreWindowFocus = ignoreWindowFocus;
        this.ignoreOverlap = ignoreOverlap;
    }
}
