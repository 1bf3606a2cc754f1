/*
 * Returns true only when the two versions are equal.
 */
package consent

class VendorVersionComparator : (Int, Int) -> Boolean {
    override fun invoke(vendorListVersion: Int, vendorListStateInfoVersion: Int) = vendorListVersion == vendorListStateInfoVersion
}
