/*
 * Holds two objects for one of two callback interfaces. create treats them as track selector
 * Parameters and a String, execute as an Uploader and an Iterable, and both cast on every call.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

public final class j implements DefaultTrackSelector.TrackInfo.Factory, SynchronizationGuard.CriticalSection {
    public final Object c;
    public final Object b;

    /**
     * obj goes to b and obj2 to c despite the declaration order; swapped arguments would fail the
     * casts in both methods.
     */
    public j(Object obj, Object obj2) {
        this.b = obj;
        this.c = obj2;
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.b, (String) this.c, i, trackGroup, iArr);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        return Uploader.e((Uploader) this.b, (Iterable) this.c);
    }
}
