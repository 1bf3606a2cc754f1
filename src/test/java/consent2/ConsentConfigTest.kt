/*
 * Checks that the e-privacy frequency in days streams from each config update: 30 before any
 * update, 14 when set, and back to 30 when the value is zero or the consent section is absent.
 */
package consent2

import appconfig.ConsentConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class ConsentConfigTest {
    @Test
    fun ePrivacyFrequencyFromTheAppConfig() {
        val config = ConsentConfig()
        val values = config.changes.map { it.ePrivacyFrequencyDays }.test()
        config.update("""{"consent":{"e_privacy_frequency":14}}""")
        config.update("""{"consent":{"e_privacy_frequency":0}}""")
        config.update("""{"other":{}}""")
        assertEquals(listOf(30, 14, 30, 30), values.values())
    }
}
