/*
 * Typed preferences for the stored vendor list, written together by
 * VendorListRepository.saveVendorList.
 */
package consent.vendorlist

import prefs.Preference

interface VendorListSettings {

    fun getVendorListVersion(): Preference<Int>

    fun getSpecificationVersion(): Preference<Int>

    fun getLanguage(): Preference<String>

    fun getVendorsCount(): Preference<Int>

    fun getTcfPolicyVersion(): Preference<Int>
}
