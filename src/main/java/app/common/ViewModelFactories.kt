package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein

/**
 * A view model factory that builds the view model with the Kodein bindings it is created in (the
 * receiver of a provider binding); the ViewModelProvider keeps the instance in its store across
 * configuration changes.
 *
 * viewModelFactoryFor is the implementation; the other names are the same under the names the
 * screens call it by.
 */
fun <VM : ViewModel> DKodein.viewModelFactoryFor(create: DKodein.() -> VM): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = this@viewModelFactoryFor.create() as T
    }

fun <VM : ViewModel> DKodein.viewModelFactory(create: DKodein.() -> VM) = viewModelFactoryFor(create)

fun <VM : ViewModel> DKodein.kodeinViewModelFactory(create: DKodein.() -> VM) = viewModelFactoryFor(create)

fun <VM : ViewModel> DKodein.createViewModelFactory(create: DKodein.() -> VM) = viewModelFactoryFor(create)

fun <VM : ViewModel> DKodein.findViewModelFactory(create: DKodein.() -> VM) = viewModelFactoryFor(create)

fun <VM : ViewModel> DKodein.viewModelProviderFactory(create: DKodein.() -> VM) = viewModelFactoryFor(create)

/**
 * The factory that a screen's factory function gives for this Kodein key, or null without a
 * function.
 */
fun <K> K.findFactory(factory: ((K) -> ViewModelProvider.Factory?)?): ViewModelProvider.Factory? = factory?.invoke(this)

fun <K> K.factoryOf(factory: ((K) -> ViewModelProvider.Factory?)?) = findFactory(factory)

fun <K> K.getFactoryOrNull(factory: ((K) -> ViewModelProvider.Factory?)?) = findFactory(factory)
