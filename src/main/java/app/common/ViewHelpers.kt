package app.common

import android.app.Activity
import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Hides the soft keyboard of the given view's window, or of the focused view's when it is null. */
fun Activity.hideSoftKeyboard(view: View? = currentFocus) {
    val token = (view ?: currentFocus ?: window.decorView).windowToken
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
}

fun Activity.hideKeyboard() = hideSoftKeyboard()

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideSoftKeyboard()

/** Gives the view the focus and opens the soft keyboard on it. */
fun View.focus() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Lays the content out under the status bar, so a transparent status bar shows the screen behind
 * it.
 */
fun Activity.setTransparentStatusBar() {
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or TRANSPARENT_STATUS_BAR_FLAGS
}

/** Undoes setTransparentStatusBar: the content starts below the status bar again. */
fun Activity.setDefaultStatusBar() {
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and TRANSPARENT_STATUS_BAR_FLAGS.inv()
}

fun Activity.requestTransparentStatusBar() = setTransparentStatusBar()

fun Activity.clearTransparentStatusBar() = setDefaultStatusBar()

private const val TRANSPARENT_STATUS_BAR_FLAGS =
    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

/** Text without leading and trailing whitespace. */
val String.trimText: String
    get() = trim()

/** Masks the field's text with the formatter as it is typed; the watcher is returned for removal. */
fun EditText.addFilteringListener(formatter: FormattedFieldBase): TextWatcher =
    MaskingTextWatcher(this, formatter).also { addTextChangedListener(it) }

