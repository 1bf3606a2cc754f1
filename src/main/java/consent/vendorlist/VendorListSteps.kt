package consent.vendorlist

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.io.File
import java.util.concurrent.Callable
import java.util.logging.Level
import logging.ConsentLog
import region.Region

// The steps that VendorListRepository chains.

private fun log(level: Level, message: String, error: Throwable? = null) {
    if (ConsentLog.enabled) ConsentLog.delegate.log(level, "[VendorList] $message", error)
}

/** The start trigger: one update when the repository is first subscribed. */
class VendorListUpdateSource(private val repo: VendorListRepository) : ObservableOnSubscribe<Unit> {
    override fun subscribe(emitter: ObservableEmitter<Unit>) {
        emitter.onNext(Unit)
        emitter.onComplete()
    }
}

/** The start trigger becomes one update. */
class UpdateEventMapper(private val kind: Int) : (Any) -> Unit {
    override fun invoke(event: Any) = log(Level.FINE, "update requested")
}

/** Type 0: each update request (a locale-change Intent) reaches the mapper as Unit. */
class MapperFunction(private val mapper: (Any?) -> Any?, private val type: Int) : Function<Any, Any> {
    override fun apply(value: Any) = mapper(Unit)!!
}

class RegionAccumulatorFunction(private val accumulator: RegionAccumulator) :
    BiFunction<Pair<Boolean, Region>, Region, Pair<Boolean, Region>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(acc: Pair<Boolean, Region>, region: Region) = accumulator(acc, region) as Pair<Boolean, Region>
}

/** Passes only a switch into the EU. */
class RegionChangePredicate : Predicate<Pair<Boolean, Region>> {
    override fun test(value: Pair<Boolean, Region>) = value.first
}

class RegionChangeMapper : (Pair<Boolean, Region>) -> Unit {
    override fun invoke(value: Pair<Boolean, Region>) = log(Level.FINE, "region changed to EU")
}

/** Reads the saved list's JSON from files/vendor_list.json, saving the embedded one first when none is. */
class StoredVendorListReader(private val repo: VendorListRepository) : Callable<String> {
    override fun call(): String {
        val file = File(repo.context.filesDir, "vendor_list.json")
        if (!file.exists()) repo.vendorListSource.value.blockingAwait()
        return file.readText()
    }
}

/** Saves the embedded list from the assets, once; a parse error is logged and the source completes. */
class VendorListSourceInitializer(private val repo: VendorListRepository) : () -> Completable {
    override fun invoke(): Completable = Completable.fromAction {
        val json = EmbeddedVendorListLoader(repo).call() as String
        val list = repo.gson.fromJson(json, VendorList::class.java)
        repo.saveVendorList(list, list.language ?: "en", json)
    }.doOnError { androidx.compose.animation.core.EmbeddedVendorListErrorLogger(1).invoke(it) }
        .onErrorComplete()
        .cache()
}

/** After a failed refresh: the cached list when usable, else the embedded one. */
class RefreshFallback(private val repo: VendorListRepository, private val validate: Boolean) :
    Function<Throwable, CompletableSource> {
    override fun apply(error: Throwable): CompletableSource {
        log(Level.WARNING, "refresh failed: ${error.message}")
        return if (repo.isCachedVersionUsable()) Completable.complete() else repo.vendorListSource.value
    }
}

class VendorListValidation(private val validator: CachedVendorListValidator) : Function<VendorListData, VendorListData> {
    override fun apply(data: VendorListData) = validator(data)
}

class VendorListStateSetter(private val adapter: VendorListCacheAdapter, private val type: Int) :
    Function<VendorListData, VendorList> {
    override fun apply(data: VendorListData): VendorList = adapter.apply(data)
}

typealias RefreshErrorHandler = VendorListRefreshHandler
