/*
 * Holds whitelisted database, preference, file and external file entries as separate lists.
 */
package whitelist

internal data class WhiteList(val db: List<String>, val prefs: List<WhiteListPref>, val files: List<String>, val externalFiles: List<String>)
