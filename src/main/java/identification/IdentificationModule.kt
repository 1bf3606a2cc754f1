package identification

import java.util.function.Supplier

/** What the consent engine switches: the identifier services. */
interface IdentificationApi {
    fun setAdjustEnabled(enabled: Boolean)
    fun setFirebaseEnabled(enabled: Boolean)
}

object IdentificationModule {
    /** Set by the composition root (modules.Modules) when the process starts. */
    @Volatile
    lateinit var provider: Supplier<Any>
}
