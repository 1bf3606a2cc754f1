/*
 * Initializes Modules, hands VIEW intents to IntentHandler.onConsentActivityCreate as the consent
 * activity would, and checks SandboxManager.sandboxId. A sandbox_ads link on the app's scheme sets
 * the id from its id parameter. The other links listed, and a null intent, leave the id as it was.
 * A sandbox_x link on the same scheme clears it to null. The @After hook resets the sandbox to
 * null, because SandboxManager keeps its id between tests.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import intents.IntentHandler
import modules.Modules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deep links as the consent (launcher) activity hands them over, with the handler Modules registers. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    /**
     * A null link builds a VIEW intent with no data.
     */
    private fun arrive(link: String?) {
        Modules.initialize(ApplicationProvider.getApplicationContext<Context>())
        IntentHandler.onConsentActivityCreate(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse)))
    }

    @After
    fun reset() = SandboxManager.openSandbox(null)

    @Test
    fun sandboxLinkOpensTheSandbox() {
        arrive("lorrafen://sandbox_ads?id=42")
        assertEquals("42", SandboxManager.sandboxId)
    }

    @Test
    fun otherLinksOpenNothing() {
        SandboxManager.openSandbox("kept")
        // A null link, a different scheme, a different host, the host in other letter case, and
        // the opaque form without "//" all leave the id unchanged.
        for (link in listOf(null, "https://sandbox_ads?id=1", "lorrafen://settings?id=1", "lorrafen://Sandbox_ads?id=1", "lorrafen:sandbox_ads")) {
            arrive(link)
        }
        IntentHandler.onConsentActivityCreate(null)
        assertEquals("kept", SandboxManager.sandboxId)
    }

    @Test
    fun sandboxLinkWithoutIdOpensNone() {
        SandboxManager.openSandbox("old")
        arrive("lorrafen://sandbox_x")
        assertNull(SandboxManager.sandboxId)
    }
}
