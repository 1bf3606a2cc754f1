/*
 * Pairs two stored objects and exposes them through three callback interfaces, each forwarding b
 * and c to a static method after casting. The pair must suit the interface in use: create expects
 * Parameters and an int array, a expects the two types named in its casts, and execute expects an
 * Uploader and a TransportContext.
 */
package androidx.media3.exoplayer.trackselection;

import android.app.Activity;

import androidx.media3.common.TrackGroup;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

public final class h implements DefaultTrackSelector.TrackInfo.Factory, com.applovin.impl.d_2.b_2,
        SynchronizationGuard.CriticalSection {
    public final Object c;
    public final Object b;

    /**
     * obj is stored in b and obj2 in c, even though c is declared first; passing the arguments the
     * other way round makes every cast fail.
     */
    public h(Object obj, Object obj2) {
        this.b = obj;
        this.c = obj2;
    }

    @Override // com.applovin.impl.d_2.b_2
    public void a(Activity activity) {
        // The activity argument must be a MaxDebuggerAdUnitWaterfallsListActivity, otherwise the
        // cast throws before any work is done.
        com.applovin.impl.q.d((com.applovin.impl.n_2) this.b, (com.applovin.impl.sdk.k) this.c,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.b, (int[]) this.c, i, trackGroup, iArr);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Called as the body of a SynchronizationGuard critical section; whatever Uploader.a
        // returns is passed back unchanged as the section's result.
        return Uploader.a((Uploader) this.b, (TransportContext) this.c);
    }
}
