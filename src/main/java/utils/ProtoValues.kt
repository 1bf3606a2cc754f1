/*
 * Converts values recursively. Maps become structs keyed by each key's toString, and iterables
 * become lists. An entry or element with no proto form is dropped, and the rest of the conversion
 * goes on.
 */
package utils

import com.google.protobuf.ListValue
import com.google.protobuf.NullValue
import com.google.protobuf.Struct
import com.google.protobuf.Value

/** Converts plain values (text, numbers, booleans, maps, lists) to protobuf Values. */
object ProtoValues {

    /** Null for a value with no proto form. */
    @JvmStatic
    fun toValueBuilder(value: Any?): Value.Builder? = when (value) {
        // Null becomes an explicit proto null, while an unsupported type gives null instead of a
        // Value.
        null -> Value.newBuilder().setNullValue(NullValue.NULL_VALUE)
        is Value -> value.toBuilder()
        is String -> Value.newBuilder().setStringValue(value)
        is Boolean -> Value.newBuilder().setBoolValue(value)
        is Number -> Value.newBuilder().setNumberValue(value.toDouble())
        is Map<*, *> -> {
            val struct = Struct.newBuilder()
            for ((k, v) in value) {
                // Keys go through toString, so keys 1 and "1" land on one field, and the later
                // entry wins.
                toValueBuilder(v)?.let { struct.putFields(k.toString(), it.build()) }
            }
            Value.newBuilder().setStructValue(struct)
        }
        is Iterable<*> -> {
            val list = ListValue.newBuilder()
            for (v in value) {
                // An unsupported element is skipped, so a list of 1, an arbitrary object and 2
                // becomes a two-element list.
                toValueBuilder(v)?.let { list.addValues(it) }
            }
            Value.newBuilder().setListValue(list)
        }
        else -> null
    }
}
