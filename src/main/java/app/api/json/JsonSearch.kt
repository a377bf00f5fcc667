package app.api.json

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The first member named [name], looked up in this object and then, depth first, in the objects
 * and arrays it holds (error bodies nest their codes, e.g. {"fault":{"detail":{"errorcode":…}}}).
 */
fun JsonObject.findElement(name: String): Option<JsonElement> {
    get(name)?.let { return Some(it) }
    for ((_, value) in entrySet()) {
        val found = value.findIn(name)
        if (found is Some<*>) return found
    }
    return None
}

private fun JsonElement.findIn(name: String): Option<JsonElement> = when {
    isJsonObject -> asJsonObject.findElement(name)
    isJsonArray -> asJsonArray.asSequence().map { it.findIn(name) }.firstOrNull { it is Some<*> } ?: None
    else -> None
}
