package modules

import android.content.Context

/** The program's singletons outlive each test's Application: the tests forget them, so that a start builds them again. */
object ProgramSingletons {
    private val modulesContext = Modules::class.java.getDeclaredField("context").apply { isAccessible = true }

    /** Whether the composition root was built for [context]. */
    fun builtFor(context: Context): Boolean = modulesContext.get(null) === context

    /** The consent facade and the composition root are built again at the next start. */
    fun forget() {
        singleton.SourceSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(consent2.ConsentManager.FACTORY, null)
        modulesContext.set(null, null)
    }
}
