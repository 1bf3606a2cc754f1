/*
 * Answers true only while the privacy consent service reports it is not busy, whatever Boolean it
 * is given.
 */
package consent.sync

class NegatedSyncCheck(private val sync: ConsentSyncManager) : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return !this.sync.appServices.privacyConsent.isBusy()
    }
}
