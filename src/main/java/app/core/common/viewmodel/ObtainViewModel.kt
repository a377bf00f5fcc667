package app.core.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** The provider's view model of [type]: the one its store holds, else a new one from its factory. */
fun <VM : ViewModel> obtainViewModel(provider: ViewModelProvider, type: KClass<VM>): VM = provider.get(type.java)
