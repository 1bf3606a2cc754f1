package com.ironsource.adapters.custom.levelplayinmobi

/**
 * The network adapter of the InMobi custom adapter: it holds the extras that every InMobi ad
 * request of this adapter carries.
 */
class LevelPlayInMobiCustomAdapter {
    companion object {
        private val extras = HashMap<String, String>()

        /** The extras for InMobi ad requests; the adapter adds to them before loading. */
        @JvmStatic
        fun getExtrasMap(): MutableMap<String, String> = extras
    }
}
