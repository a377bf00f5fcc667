package com.solretia.weenergies.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** The store's view model of this class, made by the provider's factory the first time. */
fun <VM : ViewModel> ViewModelProvider.getViewModel(type: KClass<VM>): VM = get(type.java)

/** [getViewModel] under the name the paper-free billing screen calls it by. */
fun <VM : ViewModel> ViewModelProvider.resolve(type: KClass<VM>): VM = getViewModel(type)
