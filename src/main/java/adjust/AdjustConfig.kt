/*
 * Holds one flag: whether sending in the background is enabled.
 */
package adjust

data class AdjustConfig(val sendInBackgroundEnabled: Boolean)
