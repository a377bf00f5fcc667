/*
 * Walks the JSON one property per path entry and returns null once a step is missing or is not an
 * object. An empty path returns the root element.
 */
package app.common

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class JsonPathResolver(
    private val jsonElement: JsonElement
) : (List<String>) -> JsonElement? {

    override fun invoke(
        path: List<String>
    ) =
        path.fold(jsonElement as JsonElement?) { element, property ->
            (element as? JsonObject)?.get(property)
        }
}
