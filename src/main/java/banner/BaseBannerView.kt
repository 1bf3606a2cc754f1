package banner

import actions.CreativeFactory
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import data.AdRepository
import drawable.ShapeApplier
import events.AdEvents
import model.BannerStyle
import model.DisplayCallbacks
import response.BannerLoadedResponse
import tracking.ViewSession

/**
 * A banner that draws one loaded creative: render() puts the subclass's content view in the ad
 * container, gives it its background, then lets the subclass fill it; the subclass reports rendered.
 */
abstract class BaseBannerView(
    context: Context,
    val creativeFactory: CreativeFactory?,
    val repository: AdRepository,
    displayCallbacks: DisplayCallbacks?,
    val internalCallbacks: AdEvents.Listener?,
    val viewSession: ViewSession?,
    bannerLoadedResponse: BannerLoadedResponse?,
) : FrameLayout(context) {
    val style: BannerStyle = bannerLoadedResponse?.style ?: BannerStyle()
    val content: BannerLoadedResponse.Content = bannerLoadedResponse?.content ?: BannerLoadedResponse.Content("")
    val renderListener: DisplayCallbacks = displayCallbacks ?: DisplayCallbacks { }
    val adContainer = FrameLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    abstract fun applyBackground(view: View?, shape: ShapeApplier?)

    abstract fun renderContent()

    abstract fun contentView(): View

    /** Draws the creative; shape replaces the default background when given. */
    fun render(shape: ShapeApplier? = null) {
        val view = contentView()
        adContainer.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        applyBackground(view, shape)
        renderContent()
    }
}
