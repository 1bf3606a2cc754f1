/*
 * Cancellation handler for a banner load that calls destroyIfLoaded, releasing the view unless a
 * successful load already claimed it.
 */
package ads.bidmachine

import vw.f_2
import java.util.concurrent.atomic.AtomicBoolean

internal class ResumeOnFailure(
    private val owner: BidMachineBannerLoader,
    private val loaded: AtomicBoolean,
    private val ad: f_2
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        BidMachineBannerLoader.destroyIfLoaded(owner, loaded, ad)
    }
}
