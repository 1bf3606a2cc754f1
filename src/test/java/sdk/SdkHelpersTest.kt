/*
 * Unit-tests small helpers from several SDK packages under Robolectric: the app coroutine scope, a
 * Retrofit Gson converter factory, the HTTP client provider, mediator timeouts, a proxy over
 * Adjust's ActivityState, and the app info service. The tests share no state except the AppLoggers
 * level. One test raises it to ALL, and reset sets it back to OFF after every test.
 */
package sdk

import applog.AppLoggers
import com.adjust.sdk.ActivityState
import com.adjust.sdk.ActivityStateProxy
import com.google.gson.Gson
import com.moloco.sdk.internal.mediators.MediatorTimeouts
import com.moloco.sdk.internal.services.AppInfoServiceImpl
import org.robolectric.RuntimeEnvironment
import gson.converter.GsonConverterFactory
import io.AppCoroutineScope
import java.util.logging.Level
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.jalvovia.AdPrefsHeaderData
import net.jalvovia.HttpClientProvider
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import retrofit2.Converter
import retrofit2.Retrofit

/** The helpers filed under SDK packages: app scope, Gson converter, HTTP client copy, mediator timeouts. */
@RunWith(RobolectricTestRunner::class)
class SdkHelpersTest {

    @After
    fun reset() = AppLoggers.log.setLevel(Level.OFF)

    @Test
    fun appScopeLogsUnhandledFailureAndKeepsRunning() = runBlocking {
        AppLoggers.log.setLevel(Level.ALL)
        // The failing child neither rethrows into join nor cancels the scope, since the next
        // launch completes without being cancelled.
        AppCoroutineScope.scope.launch { throw IllegalStateException("io boom") }.join()
        assertFalse(AppCoroutineScope.scope.launch { }.apply { join() }.isCancelled)
        // Only the first line of each logged message is compared.
        val logs = ShadowLog.getLogsForTag("AppScope").map { it.msg.lineSequence().first() }
        assertEquals(listOf("Unhandled Exception Received: io boom"), logs)
    }

    data class Item(val id: Int, val name: String)

    @Test
    fun gsonConverterWritesUtf8JsonAndRejectsTrailingContent() {
        /**
         * Retrofit's builder needs a base URL, but this test never contacts it.
         */
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").addConverterFactory(GsonConverterFactory(Gson())).build()
        @Suppress("UNCHECKED_CAST")
        val request = retrofit.requestBodyConverter<Item>(Item::class.java, arrayOf(), arrayOf())
        val body = request.convert(Item(1, "ü"))!!
        assertEquals("application/json; charset=UTF-8", body.contentType().toString())
        /**
         * "ü" is written as raw UTF-8, not escaped, and the content type names UTF-8.
         */
        assertEquals("{\"id\":1,\"name\":\"ü\"}", Buffer().also { body.writeTo(it) }.readUtf8())
        val response: Converter<okhttp3.ResponseBody, Item> = retrofit.responseBodyConverter(Item::class.java, arrayOf())
        assertEquals(Item(2, "b"), response.convert("{\"id\":2,\"name\":\"b\"}".toResponseBody()))
        /**
         * A complete object followed by a second JSON value fails conversion instead of returning
         * the first object.
         */
        assertThrows(Exception::class.java) { response.convert("{\"id\":2}{}".toResponseBody()) }
    }

    @Test
    fun clientCopyFollowsNoRedirects() {
        val shared = OkHttpClient()
        // The provider takes the shared client from the AdPrefsHeaderData lambda. It returns a
        // client that follows no redirects of either kind but keeps the shared connection pool.
        val client = HttpClientProvider(AdPrefsHeaderData { shared }).invoke() as OkHttpClient
        assertFalse(client.followRedirects)
        assertFalse(client.followSslRedirects)
        assertEquals(shared.connectionPool, client.connectionPool)
    }

    @Test
    fun onlyKnownMediatorsGetShorterTimeouts() {
        val short = MediatorTimeouts.getShortTimeout("MAX")
        val medium = MediatorTimeouts.getMediumTimeout("LevelPlay")
        // AdMob and LevelPlay get the same short timeout as MAX. LevelPlay also has a medium
        // timeout.
        assertEquals(listOf(short, short), listOf(MediatorTimeouts.getShortTimeout("AdMob"), MediatorTimeouts.getShortTimeout("LevelPlay")))
        val default = MediatorTimeouts.getShortTimeout(null)
        // Names match case-sensitively, so "admob" falls back to the default, as do unknown names
        // and null.
        assertEquals(listOf(default, default), listOf(MediatorTimeouts.getShortTimeout("admob"), MediatorTimeouts.getMediumTimeout("Other")))
        // The three values are strictly ordered, with no ties: short, then medium, then default.
        assertTrue(short < medium && medium < default)
    }

    @Test
    fun activityStateTimeSpentIsRoundedToSeconds() {
        // Adjust's ActivityState keeps its fields protected: set from outside its package by reflection.
        val state = ActivityState()
        val timeSpent = ActivityState::class.java.getDeclaredField("timeSpent").apply { isAccessible = true }
        val proxy = ActivityStateProxy(state)
        timeSpent.setLong(state, 1499)
        // 1499 gives 1 and 1500 gives 2, so the stored value is divided by 1000 with halves
        // rounded up.
        assertEquals(1L, proxy.timeSpentSeconds)
        timeSpent.setLong(state, 1500)
        assertEquals(2L, proxy.timeSpentSeconds)
    }

    @Test
    fun appInfoNamesThisPackageOrIsEmptyWithoutVersion() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // While the package has no versionName, the package name comes back empty.
        assertEquals("", AppInfoServiceImpl(app).invoke().packageName)
        // The version is set through Robolectric's package manager shadow, and after that both the
        // name and the version are filled.
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.1"
        val info = AppInfoServiceImpl(app).invoke()
        assertEquals(listOf(app.packageName, "2.1"), listOf(info.packageName, info.version))
    }
}
