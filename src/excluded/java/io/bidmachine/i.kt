/*
 * Serves three callback interfaces over one untyped value b; each method casts b to the type it
 * needs, so a method called with a b of another type fails with ClassCastException.
 */
package io.bidmachine

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import java.io.File

class i(
    @JvmField val b: Any?
) : i20.b_2, s30.g_2, FileDownloadTask.Callback {

    override fun onComplete(файл: File) {
        ModelManager.TaskHandler.b(b as List<File?>, файл)
    }

    override fun get(): Any? = "release - " + (b as m)

    override fun test(value: Any): Boolean = (b as androidx.compose.foundation.a0_2).invoke(value) as Boolean
}
