@file:JvmName("ResolveText")

package app.common

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/*
 * Turns text values into strings with a Context: a ResourceText resolves itself (as does a bare
 * StringResource, without arguments), a plain Int is
 * taken as a string resource id, null gives "" and anything else uses toString(), as
 * resolveText(TextView, Any) does. Fragments and views resolve with their context.
 *
 * resolveText is the implementation; the other names are the same resolution under the names the
 * screens call it by.
 */

fun Context.resolveText(value: Any?): String = when (value) {
    null -> ""
    is ResourceText -> value.resolve(this)
    is FormattableText -> value.format(this, emptyArray())
    is Int -> getString(value)
    else -> value.toString()
}

fun Fragment.resolveText(value: Any?): String = requireContext().resolveText(value)

fun View.resolveText(value: Any?): String = context.resolveText(value)

// The same, called with the context, fragment or view first.
@JvmName("resolveTextWith")
fun resolveText(context: Context, value: Any?): String = context.resolveText(value)

@JvmName("resolveTextWith")
fun resolveText(fragment: Fragment, value: Any?): String = fragment.resolveText(value)

@JvmName("resolveTextWith")
fun resolveText(view: View, value: Any?): String = view.resolveText(value)

fun resolveResourceText(view: View, value: ResourceText): String = view.resolveText(value)

fun Fragment.resolveResourceText(value: ResourceText): String = resolveText(value)

fun resolveDescription(view: View, value: ResourceText): String = view.resolveText(value)

fun View.formatValue(value: Any?): String = resolveText(value)

fun View.textOf(value: Any?): String = resolveText(value)

fun Fragment.resolve(value: Any?): String = resolveText(value)

fun Context.resolve(value: Any?): String = resolveText(value)

fun Fragment.stringOf(value: Any?): String = resolveText(value)

fun Context.stringOf(value: Any?): String = resolveText(value)

fun Context.resolveString(value: Any?): String = resolveText(value)

fun Fragment.resolveString(value: Any?): String = resolveText(value)

fun View.resolveString(value: Any?): String = resolveText(value)

@JvmName("resolveStringWith")
fun resolveString(context: Context, value: Any?): String = context.resolveText(value)

fun Context.localize(value: Any?): String = resolveText(value)

fun Context.localizedString(value: Any?): String = resolveText(value)

fun Context.getString(value: ResourceText): String = resolveText(value)

fun View.getString(value: ResourceText): String = resolveText(value)

fun Fragment.toText(value: Any?): String = resolveText(value)

fun Fragment.asString(value: Any?): String = resolveText(value)

fun Fragment.resolveMessage(value: Any?): String = resolveText(value)

fun Fragment.resolveTextResource(value: Any?): String = resolveText(value)

/**
 * Format arguments of a string or plural resource: ResourceText arguments are resolved to their
 * strings first, every other argument is passed on as it is.
 */
fun resolveArguments(context: Context, arguments: Array<out Any>): Array<Any> =
    Array(arguments.size) { index ->
        when (val argument = arguments[index]) {
            is ResourceText -> argument.resolve(context)
            else -> argument
        }
    }

fun resolveFormatArguments(context: Context, arguments: Array<out Any>): Array<Any> =
    resolveArguments(context, arguments)

@JvmName("resolveIn")
fun resolve(context: Context, value: Any?): String = context.resolveText(value)

@JvmName("resolveStringOf")
fun resolveString(view: View, value: Any?): String = view.resolveText(value)
