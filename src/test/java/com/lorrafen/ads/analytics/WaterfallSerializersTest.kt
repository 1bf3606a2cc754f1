/*
 * Checks the two Gson serializers for the two WaterfallAttempt classes, both named the same but in
 * different packages. Each writes its fields in a fixed order and adds "successful":1 for
 * successful attempts; for the others it leaves the key out.
 */
package com.lorrafen.ads.analytics

import com.google.gson.GsonBuilder
import com.lorrafen.ads.analytics.waterfall.WaterfallAttemptSerializer
import com.lorrafen.ads.controller.analytics.waterfall.WaterfallNetworkAttemptSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

class WaterfallSerializersTest {

    /**
     * Gson picks an adapter by exact class, so each serializer is registered for its own fully
     * qualified WaterfallAttempt.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(com.lorrafen.waterfall.WaterfallAttempt::class.java, WaterfallAttemptSerializer())
        .registerTypeAdapter(attempt.WaterfallAttempt::class.java, WaterfallNetworkAttemptSerializer())
        .create()

    @Test
    fun attemptsAreWrittenWithSuccessOnlyWhenSuccessful() {
        // The constructor arguments map, in order, to adgroup_name, adunit_name, cpm, start, delta
        // and the success flag shown in the expected JSON.
        val won = com.lorrafen.waterfall.WaterfallAttempt("g1", "u1", 2.5, 100L, 40L, true)
        val lost = com.lorrafen.waterfall.WaterfallAttempt("g1", "u2", 1.0, 140L, 5L, false)
        assertEquals("""{"adgroup_name":"g1","adunit_name":"u1","cpm":2.5,"start":100,"delta":40,"successful":1}""", gson.toJson(won))
        assertEquals("""{"adgroup_name":"g1","adunit_name":"u2","cpm":1.0,"start":140,"delta":5}""", gson.toJson(lost))
    }

    @Test
    fun networkAttemptsAreWrittenFlat() {
        // The arguments are name, placement, delta, success and cpm. In the JSON, successful comes
        // before cpm.
        val won = attempt.WaterfallAttempt("Unity", "rv_1", 30L, true, 4.0)
        val lost = attempt.WaterfallAttempt("Moloco", "rv_2", 12L, false, 0.5)
        assertEquals("""{"networkName":"Unity","networkPlacement":"rv_1","delta":30,"successful":1,"cpm":4.0}""", gson.toJson(won))
        assertEquals("""{"networkName":"Moloco","networkPlacement":"rv_2","delta":12,"cpm":0.5}""", gson.toJson(lost))
    }
}
