package purposes

/** The consent of each purpose, by purpose id; null when the purpose is unknown. */
interface PurposesConsentStore {
    fun get(id: Int): Boolean?
    fun setConsent(id: Int, consent: Boolean)
}

data class PurposesConsentStoreImpl(private val consents: MutableMap<Int, Boolean>) : PurposesConsentStore {
    override fun get(id: Int): Boolean? = consents[id]

    override fun setConsent(id: Int, consent: Boolean) {
        consents[id] = consent
    }
}
