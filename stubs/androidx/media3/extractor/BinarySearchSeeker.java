// Stand-in for media3-extractor's (Google Maven only, not Maven Central) binary search seeker: the
// converter from a seek time to the value the search runs on.
package androidx.media3.extractor;

public abstract class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
