/*
 * Holds a GPP consent string and section IDs as a Consent, and writes each to JSON only when it is
 * present.
 */
package com.yahoo.ads

import com.yahoo.ads.utils.TextUtils
import org.json.JSONObject

class GppConsent(val privacy: String, val sectionIds: List<Int>) : Consent(JURISDICTION) {
  companion object {
    const val JURISDICTION = "gpp"
  }

  override fun toJSON(): JSONObject {
    val json = JSONObject()
    if (!TextUtils.isEmpty(privacy)) {
      json.put("privacy", privacy)
    }
    if (sectionIds.isNotEmpty()) {
      // joinToString separates items with ", ", so removing spaces turns [2, 7] into "2,7".
      json.put("gppSid", sectionIds.joinToString().replace(" ", ""))
    }
    return json
  }
}
