/*
 * Empty e0 subclass with PromoteEnergyEfficiencyViewModel as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.ui.legend.PromoteEnergyEfficiencyViewModel
import y.a.a.e0

internal class UnitViewModelRef : e0<PromoteEnergyEfficiencyViewModel>()
