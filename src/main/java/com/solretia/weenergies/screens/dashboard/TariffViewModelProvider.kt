/*
 * Gets an OutageReportViewModel2 for an owner when invoked with a k value. It chooses a factory
 * and passes a ViewModelProvider over the owner's viewModelStore to ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.common.findFactory
import app.common.ViewModelCreator
import app.outage.report.OutageReportViewModel2
import o.n.b.d
import y.a.a.k0.k

class TariffViewModelProvider(private val owner : d, private val fallBack: (k<*>) -> ViewModelProvider.Factory?) : Function1<k<*>, OutageReportViewModel2> {
  override fun invoke(p1: k<*>): OutageReportViewModel2 {
    // A factory found in the container wins over the owner's default one
    val factory = p1.findFactory(fallBack) ?: owner.defaultViewModelProviderFactory
    // The chosen factory is only used together with the owner's store.
    return ViewModelCreator.create(ViewModelProvider(
      owner.viewModelStore,
      factory),
      OutageReportViewModel2::class)
  }
}
