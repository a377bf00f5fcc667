package app.common

import androidx.fragment.app.Fragment

/** The status bar and footer helpers of FooterTextBinder.kt, as the screens call them. */
object FooterTextBinder {

    fun setStatusBarStyle(fragment: Fragment, style: ButtonStyle) = fragment.setStatusBarStyle(style)

    /** Closes the keyboard of a fragment that the user leaves. */
    fun unbind(fragment: Fragment) = fragment.hideKeyboard()
}
