/*
 * Fills selected fields of a Gson-read object from JSON values located by path segments. create
 * runs the raw type's declared fields through the mapping and filtering steps. If any fields
 * remain, it wraps the usual delegate adapter in JsonPathAdapter; otherwise it returns the
 * delegate unchanged. On read, the input is parsed into a JsonElement tree and the delegate builds
 * the object from that tree. Each listed field is then overwritten by reflection from the first
 * non-null element its path resolves to. Writing uses only the delegate.
 */
package com.solretia.weenergies.utils

import app.analytics.CollectionUtils
import app.common.HasAnnotationFilter
import app.common.FieldAnnotationPairMapper
import app.common.FieldJsonPath
import app.common.FieldAdapterMapper
import app.common.JsonPathResolver
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import t.o.g
import t.x.r_2

object JsonPathTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val delegateAdapter = gson.getDelegateAdapter<T>(this, typeToken)
        val type = typeToken.rawType
        // Only declaredFields of the raw class are scanned, so fields inherited from superclasses
        // never take part.
        val collection = type.declaredFields
            .let(CollectionUtils::asSequence)
            .let { r_2.j(it, FieldAnnotationPairMapper) }
            .let { r_2.d(it, HasAnnotationFilter) }
            .let { r_2.j(it, FieldAdapterMapper(gson)) }
            .let(r_2::q)
        return if (collection.isEmpty()) {
            delegateAdapter
        } else {
            val jsonElementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)
            JsonPathAdapter(
                delegateAdapter,
                jsonElementAdapter,
                collection
            )
        }
    }

    class JsonPathAdapter<T>(
        val delegateAdapter: TypeAdapter<T>,
        val jsonElementTypeAdapter: TypeAdapter<JsonElement>,
        val fieldInfos: Collection<FieldJsonPath>
    ) : TypeAdapter<T>() {
        override fun read(input: JsonReader): T {
            // The input is read into a tree first because a JsonReader can be consumed only once.
            // The delegate and every path lookup then read the same data through separate
            // JsonTreeReaders.
            val tree = jsonElementTypeAdapter.read(input)
            val elem = try {
                delegateAdapter.read(JsonTreeReader(tree))
            } catch (e: IOException) {
                // IOException is rethrown as Gson's unchecked JsonIOException so it can leave
                // read.
                throw JsonIOException(e)
            }
            // For each field, its segments are resolved against the tree and the first non-null
            // result wins. When none resolve, the value the delegate set is left as it was.
            fieldInfos.forEach { fi ->
                val j = tree.let { g.e(fi.segments) }
                    .let { r_2.j(it, JsonPathResolver(tree)) }
                    .firstOrNull { t -> t != null }
                if (j != null) {
                    val f = fi.field
                    val e = try {
                        fi.converter.read(JsonTreeReader(j))
                    } catch (e: IOException) {
                        throw JsonIOException(e)
                    }
                    // Replaces, by reflection, whatever the delegate read for this field with the
                    // converter's result.
                    f.set(elem, e)
                }
            }
            return elem
        }

        /**
         * Serialization goes only through the delegate, so path-mapped fields are written wherever
         * the delegate puts them, not back at their paths.
         */
        override fun write(output: JsonWriter, value: T) = delegateAdapter.write(output, value)
    }

}
