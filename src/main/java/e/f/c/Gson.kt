// Joins Gson 2.8.6's shrunk names (e.f.c = com.google.gson) and its renamed members to the real library.
package e.f.c

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter

/**
 * Each alias names the Gson type it stands for, so values pass between the two spellings with no
 * conversion.
 */
typealias l = GsonBuilder
typealias m<T> = InstanceCreator<T>
typealias p_2<T> = JsonDeserializer<T>
typealias s_2 = JsonObject
typealias v_2<T> = JsonSerializer<T>
typealias y_2<T> = TypeAdapter<T>

fun GsonBuilder.a(): Gson = create()

/**
 * d() and e() throw IllegalStateException when the element is another kind, such as a JsonArray.
 */
fun JsonElement.d(): JsonObject = asJsonObject

fun JsonElement.e(): JsonPrimitive = asJsonPrimitive

/**
 * On a string primitive, i() parses the text, so "42" gives 42 and "4x" throws
 * NumberFormatException; on the number 4.7 it gives 4.
 */
fun JsonElement.i(): Int = asInt

fun JsonElement.q(): String = asString
