package com.ogury.core

/** Stand-in for the Ogury SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object OguryLog {
    enum class Level { DEBUG, ERROR }
    var level: Level? = null; private set
    @JvmStatic fun enable(value: Level) { level = value }
}
