package consent.vendorlist

import logging.ConsentLog
import java.util.logging.Level

/**
 *  Validator for vendor list cache.
 *  Unless [skipVersionCheck] is set, a loaded vendor list with
 *  specVersion < {server spec version} and version < {server version} -> Exception
 */
class CachedVendorListValidator(
    @JvmField val manager: VendorListRepository,
    @JvmField val skipVersionCheck: Boolean
) : Function1<VendorListData, VendorListData> {

    override fun invoke(data: VendorListData): VendorListData {
        val cachedList: VendorListData = data
        val serverVersion: Int = manager.regionRepository.getVendorListVersion()
        // Both server values are read before the check, so they are fetched even when
        // skipVersionCheck is set.
        val serverSpecVersion: Int = manager.regionRepository.vendorListSpecVersion.get().toInt()

        // Fails only when both are lower; cached spec 2, version 50 against server spec 3, version
        // 40 passes.
        if (!skipVersionCheck && cachedList.specVersion < serverSpecVersion && cachedList.version < serverVersion) {
            val log = ConsentLog.logger
            val level = Level.WARNING
            if (log.enabled) {
                log.logger.log(level, "[VendorList] error on loadCachedVendorList: incompatible versions")
            }
            throw Exception("[VendorList] couldn't load vendor list, loaded version < server")
        }

        return cachedList
    }
}
