package com.solretia.weenergies.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** The view model of [type] held by this provider's store, made by its factory on first use. */
fun <T : ViewModel> ViewModelProvider.obtain(type: KClass<T>): T = get(type.java)

/** [obtain] under the name the profile screens call it by. */
fun <T : ViewModel> ViewModelProvider.getViewModel(type: KClass<T>): T = get(type.java)
