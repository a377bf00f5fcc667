package com.solretia.weenergies.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** The provider's view model of this class, for callers that pass the provider first. */
fun <VM : ViewModel> getViewModel(provider: ViewModelProvider, type: KClass<VM>): VM = provider.getViewModel(type)
