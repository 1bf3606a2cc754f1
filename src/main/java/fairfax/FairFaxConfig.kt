/*
 * Immutable settings: a monetization flag, three durations, a minimum event size, and event names.
 */
package fairfax

data class FairFaxConfig(
    val useMonetization: Boolean,
    val initialDuration: Int,
    val dailyDuration: Int,
    val weekDuration: Int,
    val minEventSize: Int,
    val events: Set<String>,
)
