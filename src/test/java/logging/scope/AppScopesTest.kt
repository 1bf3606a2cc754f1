/*
 * Launches a failing coroutine on ErrorLoggingScope.scope and on CoroutineScopes.primaryScope.
 * Afterwards each scope must still start an uncancelled job. Each failure must also be logged once
 * under the tag "AppScope". AppLoggers' level is set to ALL for the test, and the @After hook sets
 * it back to OFF.
 */
package logging.scope

import applog.AppLoggers
import coroutine.scopes.CoroutineScopes
import java.util.logging.Level
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Both app-wide scopes log an unhandled failure through AppLoggers and keep running. */
@RunWith(RobolectricTestRunner::class)
class AppScopesTest {

    @After
    fun reset() = AppLoggers.log.setLevel(Level.OFF)

    @Test
    fun unhandledFailuresAreLoggedAndScopesSurvive() = runBlocking {
        AppLoggers.log.setLevel(Level.ALL)
        for (scope in listOf(ErrorLoggingScope.scope, CoroutineScopes.primaryScope)) {
            scope.launch { throw IllegalStateException("boom") }.join()
            // A job launched after the failure completes without being cancelled, which shows that
            // the failure did not cancel the scope.
            assertFalse(scope.launch { }.apply { join() }.isCancelled)
        }
        // Only the first line of each message is compared, so any lines that follow it are
        // ignored.
        val logs = ShadowLog.getLogsForTag("AppScope").map { it.msg.lineSequence().first() }
        assertEquals(listOf("Unhandled Exception Received: boom", "Unhandled Exception Received: boom"), logs)
    }
}
