/*
 * Carries a single flag for whether server events are enabled.
 */
package serverevents

data class ServerEventsConfig(val isEnabled: Boolean)
