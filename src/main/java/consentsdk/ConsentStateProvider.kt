package consentsdk

import consent2.ConsentManagerImpl
import consent2.ConsentStep
import io.reactivex.Completable
import io.reactivex.Observable

/** The engine's steps as the consent screens follow them. */
class ConsentStateProvider(val manager: ConsentManagerImpl) {

    /**
     * The current step first, once the start check has completed or Agate blocks (a block never
     * completes it), then each new one.
     */
    fun observeConsentState(): Observable<ConsentStep> =
        manager.getStateFlow().startWith(
            Observable.defer {
                if (manager.timeoutFlow.hasComplete() || manager.isBlockedByAgate()) Observable.just(manager.resolveNextStep()) else Observable.empty()
            }
        )

    fun start(): Completable = manager.start()
}
