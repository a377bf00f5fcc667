/*
 * Helpers for fragments and TextViews: hiding the soft keyboard, turning a resource id,
 * ResourceText or plain value into a String, making one substring clickable, and setting the
 * status bar colour and icon tint by ButtonStyle. The two clickable-span functions resolve and
 * trim both texts and find the first match of the part. They throw if it is missing and differ
 * only in the span class they attach. bindFooterText hands off to the plain, non-underlined
 * variant.
 */
package app.common

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.hideSoftKeyboard
import app.common.resolveResourceText
import app.common.setDefaultStatusBar
import app.common.setTransparentStatusBar
import app.common.trimText
import com.wecenergygroup.wps.R

fun Fragment.hideKeyboard(view: View? = activity?.currentFocus) {
    activity?.hideSoftKeyboard(view)
}

/**
 * An Int is always read as a string resource id, so a plain number passed here is looked up rather
 * than printed.
 */
fun resolveText(view: TextView, value: Any) : String {
    return when (value) {
        is ResourceText -> resolveResourceText(view, value)
        is Int -> view.resources.getString(value)
        else -> value.toString()
    }
}

fun TextView.setClickableSpan(message: Any, clickablePart: Any, onClickAction: () -> Unit) {
    val fullMessage = resolveText(this, message).trimText
    val partToMakeClickable = resolveText(this, clickablePart).trimText
    // Only the first occurrence is linked, and an empty part matches at index 0 with a zero-length
    // span.
    val startIndex = fullMessage.indexOf(partToMakeClickable.toString())

    if (startIndex < 0) {
        throw IllegalArgumentException("Unable to locate \"$partToMakeClickable\" in \"$fullMessage\"")
    }

    val spannableString = SpannableString(fullMessage)
    val clickableSpan = PlainClickableSpan(this, onClickAction)

    // The span covers the matched part. For "Tap here for help" with part "here", the start is 4
    // and the end is 8.
    spannableString.setSpan(
        clickableSpan,
        startIndex,
        startIndex + partToMakeClickable.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    text = spannableString
    // Taps only reach a ClickableSpan when the view uses a link movement method.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setClickableSpanUnderline(
        message: Any,
        clickablePart: Any,
        onClickAction: () -> Unit
) {
    val fullMessage = resolveText(this, message).trimText
    val partToMakeClickable = resolveText(this, clickablePart).trimText
    // Same lookup as setClickableSpan, so the same first-match and not-found rules apply.
    val startIndex = fullMessage.indexOf(partToMakeClickable.toString())

    if (startIndex < 0) {
        throw IllegalArgumentException("Unable to locate \"$partToMakeClickable\" in \"$fullMessage\"")
    }

    val spannableString = SpannableString(fullMessage)
    val clickableSpan = UnderlinedClickableSpan(this, onClickAction)

    spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + partToMakeClickable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    text = spannableString
    movementMethod = LinkMovementMethod.getInstance()
}

fun Fragment.setStatusBarStyle(style: ButtonStyle) {
    // Below API 23, and for USE_ACTIVITY_STYLE, the window is left untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (style != ButtonStyle.USE_ACTIVITY_STYLE) {
            this.requireActivity().window.run {
                statusBarColor = ContextCompat.getColor(
                    this@setStatusBarStyle.requireContext(),
                    // Status bar colour per style, in the enum's declaration order
                    when (style.ordinal) {
                        0 -> R.color.white
                        1 -> R.color.brand_primary
                        2 -> R.color.transparent
                        3 -> 0
                        4 -> R.color.gray_almost_white
                        else -> throw NoWhenBranchMatchedException()
                    }
                )

                // Only LIGHT turns on dark status bar icons, and every other style clears that
                // flag. The or and the and-with-inverse keep all other visibility flags as they
                // were.
                decorView.systemUiVisibility = if (style == ButtonStyle.LIGHT)
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }

            // Runs after the colour is set, so TRANSPARENT also gets the transparent status bar
            // setup, and every other style gets the default one.
            if (style == ButtonStyle.TRANSPARENT) {
                requireActivity().setTransparentStatusBar()
            } else {
                requireActivity().setDefaultStatusBar()
            }
        }
    }
}

/**
 * Shows [message] in [view] with [clickablePart] (text or a string resource id, e.g. a support
 * phone number) tappable, running [onClick] when tapped.
 */
fun bindFooterText(view: TextView, message: Any, clickablePart: Any, onClick: () -> Unit) =
    view.setClickableSpan(message, clickablePart, onClick)
