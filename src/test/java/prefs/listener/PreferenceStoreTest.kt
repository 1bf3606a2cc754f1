/*
 * Collects PreferenceStore.changedKeys on an unconfined dispatcher while committing to shared
 * preferences. The keys of commits made during collection must arrive in order. A commit made
 * after the collecting job is cancelled must not appear.
 */
package prefs.listener

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    @Test
    fun streamsChangedKeysWhileCollected() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
        val keys = mutableListOf<String?>()
        // Dispatchers.Unconfined starts the collection at once on the calling thread, so
        // collection is running before the first commit.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { PreferenceStore(prefs).changedKeys().collect { keys += it } }

        prefs.edit().putInt("level", 3).commit()
        prefs.edit().putString("name", "a").commit()
        // After cancelling, the "after" commit must not reach the list.
        job.cancel()
        prefs.edit().putInt("after", 1).commit()

        assertEquals(listOf("level", "name"), keys)
    }
}
