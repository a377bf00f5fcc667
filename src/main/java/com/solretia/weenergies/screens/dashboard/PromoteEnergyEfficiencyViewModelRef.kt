/*
 * Declares an empty internal e0 subclass typed with PromoteEnergyEfficiencyViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.ui.legend.PromoteEnergyEfficiencyViewModel
import y.a.a.e0

internal class PromoteEnergyEfficiencyViewModelRef : e0<PromoteEnergyEfficiencyViewModel>()
