/*
 * Holds a reflected field and its converter, plus the primary path and each alias split on "/"
 * into segments. Any path that has a blank segment is rejected when the object is built.
 */
package app.common

import e.f.c.y_2
import java.lang.reflect.Field

class FieldJsonPath(
    path: String,
    aliases: Array<out String>,
    val field: Field,
    val converter: y_2<*>
) {
    val segments: List<List<String>>

    init {
        val allPaths = mutableListOf<String>().apply {
            addAll(listOf(path))
            addAll(aliases)
        }.map {
            val segments = it.split("/")
            // A leading, trailing or doubled slash leaves an empty segment, so "a//b" or "/a"
            // throws.
            if (segments.any { it.trim().isEmpty() }) {
                throw IllegalStateException("""@JsonPath("$it") on ${field.declaringClass.name}#${field.name} has an invalid path.""")
            }
            segments
        }

        // The primary path's segments always come first, followed by the aliases in their given
        // order.
        segments = allPaths
    }
}
