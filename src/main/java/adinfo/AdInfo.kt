package adinfo

import com.lorrafen.ads.AdNetwork

/** What a controller tells about its loaded ad. */
interface AdInfo {
    val network: AdNetwork
}

class AdInfoImpl(val id: String, override val network: AdNetwork) : AdInfo {
    override fun toString() = "$network:$id"
}
