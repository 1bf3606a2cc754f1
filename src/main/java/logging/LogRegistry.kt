package logging

/** The ads area's shared logger. */
object LogRegistry {
    @JvmField
    val androidLogger: AndroidLogger = common.Logging
}
