/*
 * Text from a plurals resource, chosen by count. format resolves the arguments through the Context
 * and asks the resources for the matching quantity string. Equality and hashing use both the
 * resource id and the count.
 */
package app.common

import android.content.Context
import app.common.resolveFormatArguments

internal class PluralText(private val plural: Int, private val count: Int) : FormattableText() {
    override fun format(context: Context, arguments: Array<Any>): String {
        // A resource id of 0 yields an empty string without any resource lookup.
        return if (plural == 0) {
            ""
        } else {
            context.resources.getQuantityString(plural, count, *resolveFormatArguments(context, arguments))
        }
    }

    override fun toString(): String {
        return "@plural/$plural(count=$count):"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is PluralText -> other.plural == plural && other.count == count
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Combines both fields that equals compares, so equal instances always hash the same.
        return plural * 31 + count
    }
}
