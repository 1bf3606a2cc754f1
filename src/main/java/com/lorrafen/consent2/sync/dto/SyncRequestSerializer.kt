package com.lorrafen.consent2.sync.dto

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonObject
import java.lang.reflect.Type

/** Writes a sync request with its fields under their serialized names; the payload through the context's rules. */
class SyncRequestSerializer : JsonSerializer<SyncRequest> {
    override fun serialize(src: SyncRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = JsonObject().apply {
        addProperty("instance_id", src.instanceId)
        addProperty("adid", src.adid)
        addProperty("user_id", src.userId)
        addProperty("session", src.session)
        addProperty("gpp_sid", src.gppSid)
        add("consent", context.serialize(src.consent))
    }
}
