package com.solretia.weenergies.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Enums whose constants carry serialized names and that keep one constant without a name (such as
 * ContactMethodType.OTHER): a value the server sends that matches no name reads as that constant
 * instead of null. Other enums read as Gson reads them.
 */
val enumWithDefaultTypeAdapterFactory: TypeAdapterFactory = object : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (!raw.isEnum) return null
        val fields = raw.fields.filter { it.isEnumConstant }
        if (fields.none { it.isAnnotationPresent(SerializedName::class.java) }) return null
        val defaultField = fields.firstOrNull { !it.isAnnotationPresent(SerializedName::class.java) } ?: return null
        @Suppress("UNCHECKED_CAST")
        val default = defaultField.get(null) as T
        val delegate = gson.getDelegateAdapter(this, type)
        val elements = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                return delegate.fromJsonTree(elements.read(reader)) ?: default
            }
        }
    }
}
