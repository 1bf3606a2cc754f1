/*
 * Checks whether the caller runs on the main looper's thread.
 */
package md

import android.os.Looper

object ThreadUtils {
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
