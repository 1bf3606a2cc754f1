package utils

import android.content.Context
import android.content.pm.ApplicationInfo

/** A debuggable build of the app. */
fun Context.isDebugMode(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
