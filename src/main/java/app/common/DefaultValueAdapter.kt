/*
 * Gson TypeAdapter that hands reading and writing to another adapter, substituting a fixed default
 * on read.
 */
package app.common

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DefaultValueAdapter<T>(private val defaultValue: T, private val delegate: TypeAdapter<T>) : TypeAdapter<T>() {

    override fun read(input: JsonReader): T {
        // When the delegate returns null, defaultValue is returned instead; non-null values pass
        // through unchanged.
        return delegate.read(input) ?: defaultValue
    }

    override fun write(output: JsonWriter, value: T) {
        delegate.write(output, value)
    }

}
