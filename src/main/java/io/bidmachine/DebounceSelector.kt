package io.bidmachine

import io.reactivex.ObservableSource

/**
 * Two merged lambdas. Only the consent one is kept: the function that gives, for each consent
 * snapshot, the stream that ends its wait. BidMachine's "destroy - " log supplier (over
 * `io.bidmachine.m` and an R8-renamed supplier interface, absent from the tree) is cut: see README.
 */
class DebounceSelector(
    @JvmField val b: Any?
) : io.reactivex.functions.Function<Any, ObservableSource<Any>> {

    /**
     * apply and get cast b to different types, so for a given b only one of them can succeed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): ObservableSource<Any> = (b as (Any) -> Any?).invoke(value) as ObservableSource<Any>
}
