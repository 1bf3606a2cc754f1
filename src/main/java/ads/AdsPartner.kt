package ads

/** An ads partner outside the IAB list: an ad network of the partner registry. */
data class AdsPartner(val name: String, val agapId: Int? = null, val privacyPolicyUrl: String = "") {
    val id: Int? get() = agapId
}
