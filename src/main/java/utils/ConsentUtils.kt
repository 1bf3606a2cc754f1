/*
 * Holds consent helpers: an error that callers throw before setup, typed Nothing so it fits after
 * ?:, and a boolean theme attribute read that gives false when unresolved.
 */
package utils

import android.app.Activity
import androidx.annotation.AttrRes
import theme.ThemeHelper

fun consentNotInitializedError(): Nothing =
    throw IllegalStateException("Consent is not initialized: modules.Modules.initialize must run first")

fun Activity.resolveBooleanAttribute(@AttrRes attr: Int): Boolean = ThemeHelper.resolveBoolean(this, attr, false)
