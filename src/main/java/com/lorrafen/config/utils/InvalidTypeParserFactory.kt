/*
 * Wraps each Gson type adapter so that a value not fitting its declared type reads as null instead
 * of failing the whole parse; writing passes straight through.
 */
package com.lorrafen.config.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Reads a value of the wrong JSON type as null instead of failing the whole parse. */
class InvalidTypeParserFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // The adapter Gson would use without this factory, so the wrapper does not wrap itself.
        val delegate = gson.getDelegateAdapter(this, type)
        val elements = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                // Reading into a tree first moves the reader past the value even when conversion
                // fails, so parsing goes on at the next value.
                val tree = elements.read(reader)
                return try {
                    delegate.fromJsonTree(tree)
                } catch (e: RuntimeException) {
                    null
                }
            }
        }
    }
}
