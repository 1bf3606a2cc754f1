/*
 * DemandOnlyListenerRouter holds shared mutable lists of listeners and reserved instance ids; the
 * tests fill them and fire events through its routers. A listener that implements the post-bid
 * interface receives only the events carrying its own instanceId. The other listeners receive
 * events for ids that are not reserved, and an event for a reserved id with no matching post-bid
 * listener reaches no one. reset clears all four collections after each test, because the router
 * is a single object whose state would otherwise carry into the next test.
 */
package app.miromex

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class DemandOnlyListenerRouterTest {
    private val calls = mutableListOf<String>()

    /** A listener of the given type that records "name:method(instanceId)". */
    private inline fun <reified T> recorder(name: String): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> name
                else -> calls.add("$name:${m.name}(${args?.get(0)})").let { null }
            }
        } as T

    /**
     * Delegating with by d forwards every callback to the recorder, so the class adds only the
     * instanceId.
     */
    private class PostBidInterstitial(override val instanceId: String, d: ISDemandOnlyInterstitialListener) :
        PostBidInterstitialListener, ISDemandOnlyInterstitialListener by d

    private class PostBidRewarded(override val instanceId: String, d: ISDemandOnlyRewardedVideoListener) :
        PostBidRewardedVideoListener, ISDemandOnlyRewardedVideoListener by d

    @After
    fun reset() = with(DemandOnlyListenerRouter) {
        interstitialInstanceIds.clear(); rewardedInstanceIds.clear()
        interstitialListeners.clear(); rewardedListeners.clear()
    }

    @Test
    fun interstitialEventsGoByInstanceId() = with(DemandOnlyListenerRouter) {
        interstitialListeners.add(recorder<ISDemandOnlyInterstitialListener>("mediator"))
        interstitialListeners.add(PostBidInterstitial("pb", recorder("postbid")))
        interstitialInstanceIds.addAll(listOf("pb", "reserved"))

        interstitialRouter.onInterstitialAdReady("pb")
        interstitialRouter.onInterstitialAdLoadFailed("free", IronSourceError(509, "no fill"))
        interstitialRouter.onInterstitialAdClicked("reserved")
        // "pb" reaches only its post-bid listener, the unreserved "free" reaches only the
        // mediator, and the click for "reserved" reaches no one.
        assertEquals(listOf("postbid:onInterstitialAdReady(pb)", "mediator:onInterstitialAdLoadFailed(free)"), calls)
    }

    @Test
    fun rewardedEventsGoByInstanceId() = with(DemandOnlyListenerRouter) {
        rewardedListeners.add(recorder<ISDemandOnlyRewardedVideoListener>("m1"))
        rewardedListeners.add(recorder<ISDemandOnlyRewardedVideoListener>("m2"))
        rewardedListeners.add(PostBidRewarded("pb", recorder("postbid")))
        rewardedInstanceIds.add("reserved")
        // An id reserved for interstitials only is still broadcast for rewarded video.
        interstitialInstanceIds.add("free")

        rewardedVideoRouter.onRewardedVideoAdRewarded("pb")
        rewardedVideoRouter.onRewardedVideoAdRewarded("free")
        rewardedVideoRouter.onRewardedVideoAdClosed("reserved")
        // "free" goes to both plain listeners in the order they were added, and the close for
        // "reserved" is dropped.
        assertEquals(
            listOf("postbid:onRewardedVideoAdRewarded(pb)", "m1:onRewardedVideoAdRewarded(free)", "m2:onRewardedVideoAdRewarded(free)"),
            calls,
        )
    }
}
