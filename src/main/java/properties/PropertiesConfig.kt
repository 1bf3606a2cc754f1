/*
 * Carries an optional session duration; null when none was given.
 */
package properties

data class PropertiesConfig(val sessionDuration: Long?)
