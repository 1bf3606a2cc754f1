package response

import model.BannerStyle

/** A loaded banner creative: its text and its style. */
class BannerLoadedResponse(val content: Content, val style: BannerStyle) {
    class Content(val text: String)
}
