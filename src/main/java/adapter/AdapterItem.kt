package adapter

/** A row of a list adapter: its view type, and an id that stays the same while the row's flags change. */
abstract class AdapterItem(val viewType: Int) {
    open fun stableId(): Int = hashCode()
}

/** A row that can be expanded to show more. */
interface ExpandableItem {
    var isExpanded: Boolean
}
