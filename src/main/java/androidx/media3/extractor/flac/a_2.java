package androidx.media3.extractor.flac;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import net.pubnative.lite.sdk.rewarded.viewModel.RewardedViewModel;
import net.pubnative.lite.sdk.views.CloseableContainer;

import util.MessageSupplier;

/**
 * One field serves three interfaces. Each method casts b to its own type, so only the method
 * matching the constructor argument can run; the others throw ClassCastException.
 */
public final class a_2 implements BinarySearchSeeker.SeekTimestampConverter, MessageSupplier, CloseableContainer.OnSkipListener {
    public final Object b;

    public a_2(Object obj) {
        this.b = obj;
    }

    @Override // util.MessageSupplier
    public Object get() {
        // Needs b to be a String, the network name placed inside the parentheses.
        return "Network (" + (String) this.b + ") adUnit register fail: format not provided";
    }

    @Override // net.pubnative.lite.sdk.views.CloseableContainer.OnSkipListener
    public void onSkip() {
        ((RewardedViewModel) this.b).skipButtonClicked();
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public long timeUsToTargetTime(long j) {
        // Maps a seek time in microseconds to a FLAC sample number, so the binary search works in
        // sample units.
        return ((FlacStreamMetadata) this.b).getSampleNumber(j);
    }
}
