package app.client.core.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * The view model of this class held by the provider's store; the provider's factory builds it on
 * the first request only.
 */
fun <T : ViewModel> getViewModel(provider: ViewModelProvider, viewModelClass: KClass<T>): T =
    provider.get(viewModelClass.java)
