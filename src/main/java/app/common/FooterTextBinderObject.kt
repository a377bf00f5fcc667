package app.common

import android.widget.TextView
import androidx.fragment.app.Fragment

/** The status bar and footer helpers of FooterTextBinder.kt, as the screens call them. */
object FooterTextBinder {

    fun setStatusBarStyle(fragment: Fragment, style: ButtonStyle) = fragment.setStatusBarStyle(style)

    /** Shows [message] in [view] with [clickablePart] tappable, running [onClick] when tapped. */
    fun bind(view: TextView, message: Any, clickablePart: Any, onClick: () -> Unit) =
        app.common.bindFooterText(view, message, clickablePart, onClick)

    /** [bind] under the names storm mode's footer and downed-wire lines call it by. */
    fun bindFooterText(view: TextView, message: Any, clickablePart: Any, onClick: () -> Unit) = bind(view, message, clickablePart, onClick)

    fun bindPhoneText(view: TextView, message: Any, clickablePart: Any, onClick: () -> Unit) = bind(view, message, clickablePart, onClick)

    /** [bind] under the name the paper-free info carousel calls it by. */
    fun bindLinkText(view: TextView, message: Any, clickablePart: Any, onClick: () -> Unit) = bind(view, message, clickablePart, onClick)

    /** [bind] under the name the autopay footer row calls it by. */
    fun setLinkedText(view: TextView, message: Any, clickablePart: Any, onClick: () -> Unit) = bind(view, message, clickablePart, onClick)

    /** Closes the keyboard of a fragment that the user leaves. */
    fun unbind(fragment: Fragment) = fragment.hideKeyboard()

    /** [unbind] as a Java caller reaches it with its optional argument left out (the add-bank-account steps' cancel). */
    /** [withDefaults] under the name the outage report's personal info step calls it by (closing the keyboard before the number is checked). */
    @JvmStatic
    fun bind(fragment: Fragment, view: android.view.View?, mask: Int) = unbind(fragment)

    @JvmStatic
    fun withDefaults(fragment: Fragment, view: android.view.View?, mask: Int) = unbind(fragment)
}
