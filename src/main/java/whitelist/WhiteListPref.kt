/*
 * Pairs a preference name with the list of its fields marked for saving.
 */
package whitelist

data class WhiteListPref(val name: String, val fieldsForSave: List<String>)
