/*
 * Checks that CrossPromoConfig.fromJson reads a campaigns array where each entry's type field
 * selects the concrete campaign class. It also checks that the V1 adapter rejects a JSON null or
 * an unknown type with JsonParseException. The raw entries below are spliced into one config
 * string, so their fields must match what the adapter reads for each type.
 */
package com.lorrafen.crosspromo

import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.lorrafen.crosspromo.config.CrossPromoConfigAdapterV1
import com.lorrafen.crosspromo.model.CampaignCloseConfig
import com.lorrafen.crosspromo.model.DialogCampaign
import com.lorrafen.crosspromo.model.WebCampaign
import crosspromo.CrossPromoConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CrossPromoConfigTest {

    private val dialog = """{"type": "dialog", "start": 1, "id": "d1", "interval": 2, "count": 3,
        "appPackageName": "com.example.app", "clickUrl": "http://127.0.0.1/c", "impressionUrl": "http://127.0.0.1/i",
        "isRewarded": false, "closeTimerSeconds": 0, "title": "Title", "message": "Message",
        "closeButtonText": "Close", "actionButtonText": "Install"}"""
    /**
     * Unlike the dialog entry, this one has a campaignUrl, a nonzero closeTimerSeconds and a
     * nested closeConfig, which the test compares as one object.
     */
    private val web = """{"type": "web", "start": 0, "id": "w1", "interval": 1, "count": 5,
        "appPackageName": "com.example.web", "clickUrl": "", "impressionUrl": "", "isRewarded": true,
        "campaignUrl": "http://127.0.0.1/page.html", "closeTimerSeconds": 7,
        "closeConfig": {"isEnabled": true, "videoTimer": 5, "endcardTimer": 10}}"""

    @Test
    fun configReadsEachCampaignAsItsType() {
        val config = CrossPromoConfig.fromJson("""{"campaigns": [$dialog, $web]}""")!!

        assertEquals(listOf("dialog", "web"), config.campaigns.map { it.type })
        val first = config.campaigns[0].campaign as DialogCampaign
        assertEquals("d1", first.id)
        assertEquals("Install", first.actionButtonText)
        assertEquals("Close", first.closeButtonText)
        val second = config.campaigns[1].campaign as WebCampaign
        // closeTimerSeconds is read as a Long, so the expected value is 7L; a boxed Int 7 would
        // not be equal.
        assertEquals(7L, second.closeTimerSeconds)
        assertEquals("http://127.0.0.1/page.html", second.campaignUrl)
        assertEquals(CampaignCloseConfig(true, 5, 10), second.closeConfig)
    }

    @Test
    fun nullOrUnknownConfigIsRejected() {
        val error = assertThrows(JsonParseException::class.java) {
            // The adapter is called directly with JsonNull so that its own null check is reached
            // and its message can be compared.
            CrossPromoConfigAdapterV1().deserialize(JsonNull.INSTANCE, CrossPromoConfig::class.java, NO_CONTEXT)
        }
        assertEquals("Config not valid", error.message)

        assertThrows(JsonParseException::class.java) {
            // An unknown type such as banner makes fromJson throw instead of skipping the entry.
            CrossPromoConfig.fromJson("""{"campaigns": [{"type": "banner", "id": "b"}]}""")
        }
    }

    private companion object {
        /**
         * Stub context whose deserialize always throws, so any path that delegates to it fails the
         * test instead of returning a value.
         */
        val NO_CONTEXT = object : com.google.gson.JsonDeserializationContext {
            override fun <T> deserialize(json: com.google.gson.JsonElement?, typeOfT: java.lang.reflect.Type?): T =
                throw AssertionError("not used")
        }
    }
}
