/*
 * Gets an ElectricEmergencyViewModel for an owner when invoked with a k value. It uses the factory
 * from findFactory, or the owner's defaultViewModelProviderFactory when that yields null.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.common.findFactory
import app.common.ViewModelCreator
import app.outage.report.ElectricEmergencyViewModel
import o.n.b.d
import y.a.a.k0.k

/**
 * owner provides both viewModelStore and defaultViewModelProviderFactory, so it must expose both.
 */
class ElectricEmergencyViewModelProvider(private val owner : d, private val fallBack: (k<*>) -> ViewModelProvider.Factory?) : Function1<k<*>, ElectricEmergencyViewModel> {
  override fun invoke(p1: k<*>): ElectricEmergencyViewModel {
    // A factory found in the container wins over the owner's default one
    val factory = p1.findFactory(fallBack) ?: owner.defaultViewModelProviderFactory
    // The class literal tells ViewModelCreator.create which type to produce.
    return ViewModelCreator.create(ViewModelProvider(
      owner.viewModelStore,
      factory),
      ElectricEmergencyViewModel::class)
  }
}
