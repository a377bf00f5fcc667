package app.common

import androidx.lifecycle.ViewModel
import org.kodein.di.DKodein

/** The factory that builds the view model with these bindings (viewModelFactoryFor). */
fun <VM : ViewModel> DKodein.factoryOf(create: DKodein.() -> VM) = viewModelFactoryFor(create)
