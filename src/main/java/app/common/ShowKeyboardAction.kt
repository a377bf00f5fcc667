/*
 * Requests focus on the view first, then toggles the soft keyboard with SHOW_FORCED through the
 * InputMethodManager obtained from the context.
 */
package app.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowKeyboardAction(private val context: Context, private val view: View) : () -> Unit {

    override fun invoke() {
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

}
