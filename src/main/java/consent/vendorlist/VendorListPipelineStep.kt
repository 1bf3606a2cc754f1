package consent.vendorlist

import dto.VendorListDto

/**
 * Function shared by two pipelines. Type 0 turns a fetched (language, json) pair into a
 * (json, [VendorList]) pair. (The other type belonged to an unrelated library and is cut.)
 */
class VendorListPipelineStep(
    private val outer: Any,
    private val type: Int
) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        when (type) {
            0 -> {
                val repo = outer as VendorListRepository
                val (language, json) = input as Pair<*, *>
                val mapper = repo.vendorListMapper
                // The language comes from the fetch, so the list is mapped with the server's
                // language or the device fallback.
                val dto = repo.gson.fromJson(json as String, VendorListDto::class.java)
                val vendorList = mapper.map(language as String, dto)
                // The raw JSON is kept next to the list so the exact fetched text can be saved.
                return Pair(json, vendorList)
            }
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
