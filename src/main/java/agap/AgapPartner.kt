package agap

/** An ad partner outside the IAB list (AGAP): its id, name and the details its row shows. */
data class AgapPartner(val id: Int, val name: String, val details: String)
