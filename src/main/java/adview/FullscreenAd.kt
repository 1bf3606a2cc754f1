package adview

import java.util.concurrent.atomic.AtomicBoolean

/** A fullscreen in-house ad: completed once it has played to the end. */
class FullscreenAd(val adView: AdView?) {
    val completed = AtomicBoolean(false)
}
