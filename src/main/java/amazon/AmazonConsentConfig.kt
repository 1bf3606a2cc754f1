package amazon

/** How Amazon APS gets consent: read from the IAB strings the CMP stores, not pushed by the app. */
object AmazonConsentConfig {
    const val CMP_FLAVOR_AUTO = "AUTO"
    val mode: String get() = CMP_FLAVOR_AUTO
}
