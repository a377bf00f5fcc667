package com.solretia.weenergies.ui.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.viewModelFactoryFor
import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware

/** A factory that makes the view model with [create] from this container. */
fun <VM : ViewModel> DKodein.viewModelFactoryOrNull(create: DKodeinAware.() -> VM): ViewModelProvider.Factory? =
    viewModelFactoryFor { create() }
