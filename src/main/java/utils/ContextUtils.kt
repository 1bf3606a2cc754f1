package utils

import android.content.Context
import android.content.pm.ApplicationInfo
import java.io.InputStream

object ContextUtils {
    /** The device language tag, e.g. "en-US". */
    @JvmStatic
    fun getLanguageTag(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()

    /** A debuggable build talks to the test hosts. */
    @JvmStatic
    fun isTestEnvironment(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

fun InputStream.readAsString(): String = use { it.bufferedReader().readText().trim() }
