package consent.partners

import adapter.ExpandableItem

/**
 * Selectable partner entry of the partners list.
 */
internal sealed interface PartnerItem : ExpandableItem {

    /**
     * Mutable so that listeners can flip the selection on the list item in place.
     */
    var isSelected: Boolean

    /**
     * Nullable, because a partner may have no shared id.
     */
    val sharedId: Int?

    val name: String
}
