/*
 * Builds a ConsentManager from a Context; CONSTRUCTOR is the shared instance that ConsentManager's
 * singleton factory uses.
 */
package consent2

import android.content.Context

class ConsentManagerConstructor : (Context) -> ConsentManager {

    override fun invoke(context: Context): ConsentManager {
        return ConsentManager(context)
    }

    companion object {

        val CONSTRUCTOR = ConsentManagerConstructor()
    }
}
