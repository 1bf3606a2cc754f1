package od

/** Combines the country data with the vendor list (the consent area's function of the same name). */
fun interface VendorInfoCombineFunction {
    fun invoke(countryData: Any, vendorList: Any): Any
}
