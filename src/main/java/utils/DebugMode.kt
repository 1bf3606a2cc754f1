package utils

import android.content.Context

/** A debuggable build of the app. */
fun Context.isDebugMode(): Boolean = ContextUtils.isTestEnvironment(this)
