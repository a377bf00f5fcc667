/*
 * Empty e0 subclass whose type argument is EnergyEfficiencyCardViewModel, the same as
 * SummaryDataRef.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.EnergyEfficiencyCardViewModel
import y.a.a.e0

internal class SummaryDataTypeRef : e0<EnergyEfficiencyCardViewModel>()
