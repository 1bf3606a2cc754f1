/*
 * Lets code in the lifecycle package name tracking.ActivityTracker directly.
 */
package lifecycle

typealias ActivityTracker = tracking.ActivityTracker
