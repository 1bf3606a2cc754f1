package androidx.media3.extractor.flac;

import androidx.media3.extractor.FlacStreamMetadata;

import net.pubnative.lite.sdk.rewarded.viewModel.RewardedViewModel;
import net.pubnative.lite.sdk.views.CloseableContainer;

import util.MessageSupplier;

/**
 * One field serves three jobs (two interfaces and the FLAC converter). Each method casts b to its own type, so only the method
 * matching the constructor argument can run; the others throw ClassCastException.
 */
public final class a_2 implements MessageSupplier, CloseableContainer.OnSkipListener {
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

    // media3's BinarySearchSeeker.SeekTimestampConverter: protected in BinarySearchSeeker (media3-extractor
    // 1.4.1), so source outside its package and subclasses can't name it; the method stays, unannotated.
    public long timeUsToTargetTime(long j) {
        // Maps a seek time in microseconds to a FLAC sample number, so the binary search works in
        // sample units.
        return ((FlacStreamMetadata) this.b).getSampleNumber(j);
    }
}
