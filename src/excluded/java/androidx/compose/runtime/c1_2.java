/*
 * A one-argument callback that dispatches on the kind code. Kind 0 updates a snapshot long state,
 * kind 1 runs a database helper with a stored string, and any other kind forwards consent info to
 * a TikTokFragment helper.
 */
package androidx.compose.runtime;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorrafen.ads.fragmentation.TikTokFragment;

import consent2.ConsentInfo;

public final class c1_2 implements b50.l {
    // selects the call made by invoke()
    public final int b;
    public final Object c;

    public c1_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // b50.l
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                // The argument must be a Long, because an Integer would fail the cast.
                return SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl) this.c, (Long) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.x((String) this.c,
                        (SupportSQLiteDatabase) obj);
            default:
                // Any kind other than 0 and 1 ends here, with the argument cast to ConsentInfo.
                return TikTokFragment.onConsent((TikTokFragment) this.c, (ConsentInfo) obj);
        }
    }
}
