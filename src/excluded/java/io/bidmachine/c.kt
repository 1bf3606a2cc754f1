package io.bidmachine

import consent.ConsentRepository
import consent.ConsentRepositoryAction
import consent.ConsentStateFlow
import consent.ConsentStateTransform
import dispatch.AppDispatchers

class c(
    @JvmField val b: Any?
) : i20.b_2, s30.f_2 {

    override fun apply(value: Any): Any? {
        // apply expects b to be a ConsentRepository and get expects a g20.a_2. If b has the other
        // type, the cast throws ClassCastException.
        val repository = b as ConsentRepository

        val source: o30.a_2 =
                if (repository.isCachedVersionUsable()) {
                    x30.e_2.b
                } else {
                    repository.vendorListSource.value as o30.a_2
                }

        val stateFlow = ConsentStateFlow(repository.consentStore.consentState)
        val filteredFlow = p50.f0_2(stateFlow)
        val transform = ConsentStateTransform(2, null)
        val transformedFlow = p50.e1(transform, filteredFlow)
        val observable = t50.l(AppDispatchers.scheduler, transformedFlow)
        val firstItem = a40.r(a40.d_2(observable))

        val afterSource = x30.a_2(source, firstItem)
        val action = x30.d_2(
            ConsentRepositoryAction(
                repository,
                false))
        // The parts are composed in this order: source, firstItem, then the repository action
        // built with false.
        return x30.i(x30.a_2(afterSource, action))
    }

    override fun get(): Any? = AdRequest.b(b as g20.a_2)
}
