package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.client.core.common.getViewModel
import kotlin.reflect.KClass

/** The view model of [viewModelClass] that [provider]'s store holds, made by its factory if none yet. */
object ViewModelCreator {
    fun <T : ViewModel> create(provider: ViewModelProvider, viewModelClass: KClass<T>): T =
        getViewModel(provider, viewModelClass)

    /** The view type of the items of [klass] ([app.common.viewTypeOf]), as the payment card list matches it. */
    fun viewTypeOf(klass: KClass<*>): Int = app.common.viewTypeOf(klass)
}
