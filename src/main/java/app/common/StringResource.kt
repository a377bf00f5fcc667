/*
 * Formats an Android string resource with arguments that resolveArguments processes first.
 */
package app.common

import android.content.Context
import androidx.annotation.StringRes
import app.common.resolveArguments

data class StringResource(@StringRes private val resId: Int) : FormattableText() {

    override fun format(context: Context, arguments: Array<Any>) = when {
        // Resource id 0 is never a valid resource, so it formats as empty text.
        resId == 0 -> ""
        else -> resolveArguments(context, arguments).let { context.getString(resId, *it) }
    }

    override fun toString(): String = "@string/$resId:"
}
