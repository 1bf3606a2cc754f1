package androidx.compose.foundation.text.input.internal

import android.view.View
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.spatial.a_2
import com.inmobi.media.Ln
import com.inmobi.media.oi_2
import okhttp3.Response
import org.json.JSONObject
import java.util.LinkedHashMap

class ConsentResponseParser(val target: Any?, val mode: Int) : Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    when (mode) {
      0 -> {
        return TextFieldDecoratorModifierNode.e(target as TextFieldDecoratorModifierNode, p1 as DragAndDropEvent)
      }
      1 -> {
        return Ln.b(target as View, p1 as oi_2)
      }
      else -> {
        val res = p1 as Response

        // Responses outside 200..299 fail before the body is read, with the code and message in
        // the exception text.
        if (!res.isSuccessful) {
          throw Exception(a_2.a(res.code, "Response{code=", ", message=", res.message, "}"))
        }

        val body = res.body?.string().orEmpty()
        // A missing body becomes empty text, which fails parsing here. Any parse failure,
        // including a missing or non-object consent_ads, is rethrown with the raw body.
        try {
          val ads = JSONObject(body).getJSONObject("consent_ads")

          // Copies every entry of the "consent_ads" object into a map.
          val map = LinkedHashMap<String, Any?>()
          val keys = ads.keys()
          while (keys.hasNext()) {
            val key = keys.next()
            map[key] = ads.get(key)
          }
          return map
        } catch (e: Exception) {
          throw Exception("Response (Invalid JSON): $body")
        }
      }
    }
  }
}
