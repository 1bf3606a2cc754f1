package region

import agate.AgateConfig

/** The regulation region of the user. [code] is what the app facade reports for a trusted region. */
enum class Region(val code: Int) { UNKNOWN(0), EU(2), US(3), OTHER(4), US_CA(5) }

typealias RegionState = Region

/** How the region was found: from the server's applies answer, or set on the device. */
enum class DetectionMode { SERVER, MANUAL }

typealias RegionSource = DetectionMode

data class RegionInfo(val region: Region, val easyGdprForce: Boolean, val agateConfig: AgateConfig)
