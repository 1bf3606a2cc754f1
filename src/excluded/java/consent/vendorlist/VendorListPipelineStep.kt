package consent.vendorlist

import dto.VendorListDto

/**
 * Function shared by two pipelines. Type 0 turns a fetched (language, json) pair into a
 * (json, [VendorList]) pair; any other type prepares the outer object's configuration,
 * applies it to the given scope and stores the result in the scope's attributes.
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
            else -> {
                @Suppress("UNCHECKED_CAST")
                val plugin = outer as t20.d0_2<Any, Any>
                val scope = input as n20.b_2
                val attributes = scope.j.a(t20.e0_2.a, com.moloco.sdk.publisher.c(1))
                // !! throws when the scope holds no config under the plugin key.
                val config = scope.l.b.get(plugin.key)!!
                @Suppress("UNCHECKED_CAST")
                val prepared = plugin.b(config as (Any) -> Unit)
                plugin.a(prepared, scope)
                attributes.e(plugin.key, prepared)
                return Unit
            }
        }
    }
}
