/*
 * Main-looper task from destroyIfLoaded that detaches, destroys and releases the view only while
 * the loaded flag is still set.
 */
package ads.bidmachine

import im.release
import vw.f_2
import java.util.concurrent.atomic.AtomicBoolean

internal class DestroyRunnable(
    private val loaded: AtomicBoolean,
    private val adView: f_2
) : Runnable {

    override fun run() {
        if (loaded.get()) {
            adView.run {
                setListener(null)
                destroy()
                release()
            }
        }
    }
}
