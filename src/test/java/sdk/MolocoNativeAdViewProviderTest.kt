/*
 * Renders the Moloco native ad view providers in a Robolectric activity and inspects the Compose
 * semantics tree they build. Both tests share one set of prepared assets keyed by asset id.
 * compose() attaches a provider's view, runs the main looper so composition happens, and returns
 * every semantics node; withText then finds a node by its displayed text. The small template is
 * checked for its texts and click reports. The medium video template is checked for requiring a
 * video asset and for forwarding its player's events until destroy.
 */
package sdk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeMediumVideoAdViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeSmallAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Moloco native ad view providers compose their template from the prepared assets in an activity. */
@RunWith(RobolectricTestRunner::class)
class MolocoNativeAdViewProviderTest {
    private val events = object : CustomUserEventBuilderService {}
    /**
     * Each map key repeats its asset's id, because clicks report that id. A click on the title
     * gives 4 and a click on the Install data gives 8. Only the title carries a link.
     */
    private val assets = PreparedNativeAssets(
        titles = mapOf(4 to PreparedNativeAsset.Title(4, "https://example.test/title", "Puzzle Quest")),
        images = mapOf(0 to PreparedNativeAsset.Image(0, null, "")),
        data = mapOf(
            5 to PreparedNativeAsset.Data(5, null, "Lorrafen"),
            7 to PreparedNativeAsset.Data(7, null, "4.6"),
            8 to PreparedNativeAsset.Data(8, null, "Install"),
        ),
    )

    /**
     * This expects the provider's view to be a ViewGroup whose first child is the ComposeView,
     * with the compose root as that view's first child. Any other layout fails here with a
     * ClassCastException.
     */
    private fun compose(view: View): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(view)
        // Composition runs only once the main looper is idled. Without this, the semantics tree
        // would be read before anything is composed.
        shadowOf(Looper.getMainLooper()).idle()
        val compose = (view as ViewGroup).getChildAt(0) as ComposeView
        // Passing true reads the merged semantics tree, so text and click actions of merged
        // children appear on one node.
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
    }

    /**
     * single throws when no node, or more than one node, shows the text, so every call also
     * asserts that the text appears exactly once.
     */
    private fun List<SemanticsNode>.withText(text: String) =
        single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    @Test
    fun smallTemplateShowsTheAssetsAndReportsTheirClicks() {
        val clicks = mutableListOf<Int?>()
        val provider: NativeAdViewProvider = NativeSmallAdViewProvider()
        // The provider receives an activity that is built but not set up. compose() later attaches
        // the view to a separate set-up activity. The third argument collects click reports.
        val view = provider.createNativeAdView(
            Robolectric.buildActivity(ComponentActivity::class.java).get(), events, assets,
            { clicks += it }, {}, false, {}, {},
        )!!
        val nodes = compose(view)
        nodes.withText("Lorrafen")
        // The data asset "4.6" is displayed as this five-character star string, not as the number.
        nodes.withText("\u2605\u2605\u2605\u2605\u2606")
        nodes.withText("Puzzle Quest").config[SemanticsActions.OnClick].action!!.invoke()
        nodes.withText("Install").config[SemanticsActions.OnClick].action!!.invoke()
        // The clicks arrive in the order they were made, each with its asset's id.
        assertEquals(listOf<Int?>(4, 8), clicks)
    }

    @Test
    fun videoTemplateNeedsItsVideoShowsTheAssetsAndForwardsThePlayerEvents() {
        val provider: NativeAdViewProvider = NativeMediumVideoAdViewProvider { }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        // With no video asset in the assets, the video template returns null instead of a view.
        assertNull(provider.createNativeAdView(activity, events, assets, {}, {}, true, {}, {}))

        // The same assets plus video asset 3, whose VastAd points at a local file URL.
        val withVideo = PreparedNativeAssets(assets.titles, assets.images, assets.data,
            mapOf(3 to PreparedNativeAsset.Video(3, null, VastAd("file:///video.mp4"))))
        val reported = mutableListOf<Any>()
        val nodes = compose(provider.createNativeAdView(activity, events, withVideo, {}, { reported += it }, true, {}, { reported += it })!!)
        nodes.withText("Puzzle Quest")
        nodes.withText("Install")

        // The player's events: Complete and Skip give the completion status, Error the video asset's id.
        val controller = NativeMediumVideoAdViewProvider::class.java.getDeclaredField("vastAdController")
            .apply { isAccessible = true }.get(provider) as AdController
        // The private vastAdController field is read by reflection, so renaming the field breaks
        // this test. The controller counts as shown once the view is composed.
        assertTrue(controller.isShown)
        listOf(AdControllerEvent.Complete, AdControllerEvent.Skip, AdControllerEvent.Error).forEach(controller::onEvent)
        shadowOf(Looper.getMainLooper()).idle()
        // Forwarding goes through the main looper, so the values appear only after idling: true,
        // false, then 3.
        assertEquals(listOf<Any>(true, false, 3), reported)
        provider.destroy()
        // After destroy, player events are no longer forwarded, and the list keeps its three
        // entries.
        controller.onEvent(AdControllerEvent.Complete)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, reported.size)
    }
}
