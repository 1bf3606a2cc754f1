package deeplink

/**
 * The sandbox that a lorrafen://sandbox_... link opened: its id, or null while none is open (or the
 * link carried no id).
 */
object SandboxManager {

    @Volatile
    var sandboxId: String? = null
        private set

    fun openSandbox(id: String?) {
        sandboxId = id
    }
}

/** Hands DeepLinkHandler the sandbox manager on the first sandbox link. */
class SandboxManagerProvider : () -> SandboxManager {
    override fun invoke(): SandboxManager = SandboxManager
}
