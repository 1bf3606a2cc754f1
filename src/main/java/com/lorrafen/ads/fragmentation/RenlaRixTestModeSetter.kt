package com.lorrafen.ads.fragmentation

import com.renlarix.sdk.RenlaRixSettings

/**
 * Passes the testing flag straight to RenlaRix test mode.
 */
internal val RenlaRixTestModeSetter = { value: Boolean ->
    RenlaRixSettings.setTestMode(value)
}
