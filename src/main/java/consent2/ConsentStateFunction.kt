/*
 * Lets RxJava operators turn a PreferenceValue into a PartnerConsent by handing each value to the
 * mapper unchanged.
 */
package consent2

import preference.PreferenceValue

/**
 * Adapts [ConsentStateMapper] to a mapping function.
 */
class ConsentStateFunction(private val mapper: ConsentStateMapper) :
    io.reactivex.functions.Function<PreferenceValue, PartnerConsent> {
    override fun apply(value: PreferenceValue): PartnerConsent {
        return mapper.invoke(value)
    }
}
