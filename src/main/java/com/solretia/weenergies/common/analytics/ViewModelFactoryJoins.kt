package com.solretia.weenergies.common.analytics

import androidx.lifecycle.ViewModel
import app.common.viewModelFactoryFor
import org.kodein.di.DKodein

/** The view model factory under the name SelveNexActivity resolves it by. */
fun <VM : ViewModel> DKodein.resolveFactory(create: DKodein.() -> VM) = viewModelFactoryFor(create)
