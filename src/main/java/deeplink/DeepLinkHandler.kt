/*
 * Opens a sandbox when an intent's data URI has the scheme lorrafen and a host starting with
 * sandbox_, passing the id query parameter, which may be null; any other intent is ignored.
 */
package deeplink

import android.content.Intent

import intents.IntentHandler

internal class DeepLinkHandler : IntentHandler {

    private val sandboxManager by lazy(SandboxManagerProvider())

    override fun handleIntent(intent: Intent?) {
        val data = intent?.data ?: return
        if (data.scheme != "lorrafen") return
        val host = data.host ?: return
        if (host.startsWith("sandbox_")) {
            sandboxManager.openSandbox(data.getQueryParameter("id"))
        }
    }
}
