/*
 * Checks that a DialogDismissListener's onDismiss moves its DialogController's status from open to
 * dismissed, waiting up to five seconds for the change.
 */
package ui.dialog

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class DialogDismissListenerTest {

    @Test
    fun dismissMarksTheControllerDismissed() = runBlocking {
        val controller = DialogController()
        assertEquals(DialogController.STATUS_OPEN, controller.status.value)
        DialogDismissListener(controller).onDismiss(null)
        // first suspends until status emits the dismissed value, and withTimeout fails the test
        // after five seconds instead of hanging.
        withTimeout(5_000) { controller.status.first { it == DialogController.STATUS_DISMISSED } }
        // Ends the lambda with Unit so the test method returns void, which JUnit requires, rather
        // than the value of withTimeout.
        Unit
    }
}
