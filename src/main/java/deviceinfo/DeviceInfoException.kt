/*
 * Unchecked exception that carries only an optional message.
 */
package deviceinfo

class DeviceInfoException(message: String?) : RuntimeException(message)
