package dto

import consent.vendorlist.VendorList

typealias VendorListDto = VendorList

/** Gives the list in the language it is shown in. */
class VendorListMapper {
    fun map(language: String, list: VendorListDto): VendorList = list.copy(language = language)
}
