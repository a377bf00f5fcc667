package com.solretia.weenergies.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import app.common.get as viewModelOf

/** The view model of this class from the provider's store (app.common.get). */
fun <T : ViewModel> ViewModelProvider.get(klass: KClass<T>): T = viewModelOf(klass)

/** The same, under the name the autopay enrollment screen calls it by. */
fun <T : ViewModel> ViewModelProvider.getViewModel(klass: KClass<T>): T = viewModelOf(klass)
