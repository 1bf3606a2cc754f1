package consent.vendorlist

import dto.VendorListDto

/**
 * Parses a vendor list JSON string into a [VendorListDto].
 */
class VendorListJsonFunction(
    outer: VendorListRepository
) : (String) -> VendorListDto {
    private val receiver = outer
    /**
     * Uses the repository's Gson, so its InvalidTypeParserFactory applies here too.
     */
    override fun invoke(json: String): VendorListDto {
        return receiver.gson.fromJson(json, VendorListDto::class.java)
    }
}
