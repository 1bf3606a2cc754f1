package common

import com.google.protobuf.Struct
import utils.ProtoValues

/** A protobuf Struct builder of this map's entries; null values and values with no proto form are left out. */
fun Map<String, Any?>.toStruct(): Struct.Builder {
    val builder = Struct.newBuilder()
    for ((key, value) in this) {
        val proto = value?.let { ProtoValues.toValueBuilder(it) } ?: continue
        builder.putFields(key, proto.build())
    }
    return builder
}
