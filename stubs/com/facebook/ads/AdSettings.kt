package com.facebook.ads

/** Stand-in for the Meta Audience Network SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object AdSettings {
    var dataProcessingOptions: List<String> = emptyList(); private set
    var debugBuild = false; private set
    var testMode = false; private set
    @JvmStatic fun setDataProcessingOptions(options: Array<String>) { dataProcessingOptions = options.toList() }
    @JvmStatic fun setDataProcessingOptions(options: Array<String>, country: Int, state: Int) { dataProcessingOptions = options.toList() }
    @JvmStatic fun setDebugBuild(value: Boolean) { debugBuild = value }
    @JvmStatic fun setTestMode(value: Boolean) { testMode = value }
}
