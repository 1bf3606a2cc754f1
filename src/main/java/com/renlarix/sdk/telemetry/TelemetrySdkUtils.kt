/*
 * Static helpers that render booleans as text and accumulate values in a telemetry extras map.
 */
package com.renlarix.sdk.telemetry

object TelemetrySdkUtils {
    @JvmStatic
    fun booleanToString(boolValue: Boolean) : String {
        return if (boolValue) {
            "true"
        } else {
            "false"
        }
    }

    @JvmStatic
    fun appendValueToExtras(extras: MutableMap<String, String>, keyName : String, valueToAppend : String){
        if (!extras.containsKey(keyName)){
            extras[keyName] = valueToAppend
        } else {
            // An existing key gathers comma-separated values: "a" then "b" gives "a, b".
            extras[keyName] = extras[keyName] + ", " + valueToAppend
        }
    }
}
