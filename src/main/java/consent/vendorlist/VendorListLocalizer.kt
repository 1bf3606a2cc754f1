package consent.vendorlist

import consent.vendorlist.VendorList

/**
 * Maps a [VendorList] to [VendorListData] in the language from the settings, "en" when none is set.
 */
class VendorListLocalizer(
    @JvmField val manager: VendorListRepository
) : Function1<VendorList, VendorListData> {

    override fun invoke(vendorList: VendorList): VendorListData {
        // An empty stored preference falls back to "en"; any other value is passed on unchanged.
        val language = manager.settings.getLanguage().get().ifEmpty {
            "en"
        }
        return manager.vendorListMapper.map(language, vendorList)
    }
}
