package app.common

import android.content.Context
import androidx.annotation.PluralsRes
import com.wecenergygroup.wps.R

/**
 * A simple type object that represents text either as a direct string or a subset of the
 * [String.format] API.
 */
class ResourceText private constructor(private val format: FormattableText, private vararg val args: Any) {
    constructor(resId: Int, vararg arguments: Any) : this(StringResource(resId), *arguments)

    fun resolve(context: Context): String =
        format.format(context, arrayOf(*args))

    /**
     * Vararg arrays differ by identity, so args are compared element by element.
     */
    override fun equals(other: Any?): Boolean =
        other is ResourceText && format == other.format && args.contentEquals(other.args)

    /**
     * Built from the same parts as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        val hashCode = format.hashCode()
        return args.contentHashCode() * 31 + hashCode
    }

    /**
     * Uses equals, so any ResourceText(0) without arguments also prints as "".
     */
    override fun toString(): String = if (this == EMPTY) "" else "$format${args.map { it.toString() }}"

    companion object {
        /**
         * Shared instance that ofText returns for every empty input.
         */
        val EMPTY = ResourceText(0)

        /**
         * @param pluralResId A plural resource.
         * @param quantity A quantity for lookup in the plural resource.
         * @param arguments A formatting array for the plural resource.
         */
        @Suppress("SpreadOperator")
        fun ofPlural(@PluralsRes pluralResId: Int, quantity: Int, vararg arguments: Any): ResourceText =
            ResourceText(PluralText(pluralResId, quantity), *arguments)

        /**
         * @param string A text string.
         */
        fun ofText(string: String): ResourceText = if (string.isEmpty()) EMPTY else ResourceText(R.string.general_string, string)
    }
}
