/*
 * Collects a name, a number and a protobuf Struct of fields. addFields merges map entries into one
 * Struct builder, which is created on first use, and turns each value into a protobuf Value.
 * Entries whose value is null or cannot be converted are dropped without notice.
 */
package protobuf.params

import com.google.protobuf.Struct
import utils.ProtoValues

class ParamsBuilder {
    var name: String? = null
    var number: Double? = null

    var fieldsBuilder: Struct.Builder? = null
    fun addFields(attributes: Map<*, *>?) {
        // The builder is created once and then reused, so repeated calls add to the same Struct.
        val builder: Struct.Builder = fieldsBuilder ?: run {
            val newBuilder = Struct.newBuilder()
            fieldsBuilder = newBuilder
            newBuilder
        }
        // A null map still creates an empty builder.
        if (attributes != null) {
            for ((key, value) in attributes) {
                // Existing Values are used as they are, builders are built, and any other value
                // goes through ProtoValues.
                val valueBuilder: com.google.protobuf.Value? = when {
                    value == null -> null

                    value is com.google.protobuf.Value -> value

                    value is com.google.protobuf.Value.Builder -> value.build()

                    else -> ProtoValues.toValueBuilder(value)?.build()

                }
                if (valueBuilder != null) {
                    // Keys must be Strings or the cast throws; a repeated key replaces the earlier
                    // value.
                    builder.putFields(key as String, valueBuilder)
                }
            }
        }
    }
}
