package app.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** A list adapter's view type for the rows of one item class. */
fun viewType(itemClass: KClass<*>): Int = itemClass.java.name.hashCode()

/** The screen's input lets go: its focus is cleared and the keyboard closes. */
fun unbind(fragment: Fragment) {
    fragment.activity?.currentFocus?.clearFocus()
    fragment.hideKeyboard(fragment.view)
}

/** The view model of the given class from the provider (made on first use). */
fun <T : ViewModel> ViewModelProvider.obtain(type: KClass<T>): T = get(type.java)
