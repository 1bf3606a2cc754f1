/*
 * Checks that both ID providers return a non-empty id, that a second instance returns the same id,
 * and what the app-instance provider's idFlow emits first. The test runs in runBlocking because
 * awaitId is awaited from plain test code.
 */
package app.identification

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseIdsTest {
    @Test
    fun providersAwaitTheAnalyticsIds() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val appInstance = FirebaseAppInstanceId(context)
        val id = appInstance.awaitId()
        assertTrue(id.isNotEmpty())
        assertEquals(id, FirebaseAppInstanceId(context).awaitId())
        assertEquals("FirebaseAppInstanceId", appInstance.idFlow.first())
        // The two limited-access providers get different constructor arguments, yet they must
        // return the same id.
        val installation = FirebaseLimitedAccessId("installations").awaitId()
        assertTrue(installation.isNotEmpty())
        assertEquals(installation, FirebaseLimitedAccessId("again").awaitId())
    }
}
