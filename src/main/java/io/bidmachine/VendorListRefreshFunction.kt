package io.bidmachine

import consent.vendorlist.VendorListRefreshTask
import consent.vendorlist.VendorListRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * The vendor list repository's refresh branch for each update trigger: the embedded list first
 * when no usable list is stored, then a refresh that is not forced. (The consent-store wait and the
 * ad-request branch of the merged class are cut; see the README.)
 */
class VendorListRefreshFunction(
    @JvmField val b: Any?
) : Function<Any, CompletableSource> {

    override fun apply(value: Any): CompletableSource {
        val repository = b as VendorListRepository

        val source: Completable =
                if (repository.isCachedVersionUsable()) {
                    Completable.complete()
                } else {
                    repository.vendorListSource.value
                }

        val action = Completable.defer(
            VendorListRefreshTask(
                repository,
                false))
        // The parts are composed in this order: source, then the repository action built with
        // false.
        return source.andThen(action).onErrorComplete()
    }
}
