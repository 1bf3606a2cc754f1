package androidx.compose.foundation.text.input.internal

import okhttp3.Response
import org.json.JSONObject
import java.util.LinkedHashMap

/** Mode 2 parses the consent host's applies answer; modes 0 and 1 belonged to unrelated libraries and are cut. */
class ConsentResponseParser(val target: Any?, val mode: Int) : Function1<Any?, Any?> {
  companion object {
    /** The applies answer of [response] (SyncResponseParseFunction reads it as ResponseParser.parse). */
    @JvmStatic
    fun parse(response: Response): Any? = ConsentResponseParser(null, 2).invoke(response)
  }

  override operator fun invoke(p1: Any?): Any? {
    when (mode) {
      else -> {
        val res = p1 as Response

        // Responses outside 200..299 fail before the body is read, with the code and message in
        // the exception text.
        if (!res.isSuccessful) {
          throw Exception("Response{code=${res.code}, message=${res.message}}")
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
