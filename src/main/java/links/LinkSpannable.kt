package links

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/** The text with each of its links (`action://…`) turned into a click that hands over the link's address. */
class LinkSpannable(text: CharSequence, onClick: (String) -> Unit) : SpannableString(text) {
    init {
        for (span in getSpans(0, length, URLSpan::class.java)) {
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            removeSpan(span)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(span.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** Lets the links of a text view take clicks. */
object ConsentLinkMovementMethod {
    val instance: MovementMethod get() = LinkMovementMethod.getInstance()
}
