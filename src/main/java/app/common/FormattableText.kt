/*
 * Base for text that is rendered only once a Context and format arguments are available.
 */
package app.common

import android.content.Context

abstract class FormattableText {
    abstract fun format(context: Context, arguments: Array<Any>): String
}
