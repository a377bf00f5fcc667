package com.solretia.weenergies.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import app.common.get as viewModelOf

/** The view model of this class from the provider's store (app.common.get). */
fun <T : ViewModel> ViewModelProvider.get(klass: KClass<T>): T = viewModelOf(klass)
