package consent

/** Once the basic consent is accepted, the GDPR consent is accepted with the vendor list and the partner list. */
class ConsentAcceptedHandler(private val consentManager: ConsentMigration) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        consentManager.attribution.acceptAll()
    }
}
