/*
 * Moves values between JSON strings and typed values: read passes the JSON string to parser, write
 * passes the value to formatter, and converter reuses formatter for Retrofit. A JSON null becomes
 * a Kotlin null, and a Kotlin null is written as JSON null.
 */
package app.common

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import retrofit2.Converter
import java.io.IOException

/**
 * Gson [TypeAdapter] that reads and writes values as strings through [parser] and [formatter].
 * [converter] exposes [formatter] as a Retrofit [Converter].
 */
class FunctionTypeAdapter<T>(
    private val parser: (String) -> T, private val formatter: (T) -> String
) : TypeAdapter<T>() {
    val converter: Converter<T, String> = object : Converter<T, String> {
        override fun convert(value: T): String {
            return formatter(value)
        }
    }

    override fun read(reader: JsonReader): T? {
        // The null token must be consumed with nextNull so the reader moves past it; tokens such
        // as objects or booleans make nextString throw.
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else parser(reader.nextString())
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: T?) {
        // Null is written directly because formatter takes a non-null T.
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(formatter(value))
        }
    }
}
