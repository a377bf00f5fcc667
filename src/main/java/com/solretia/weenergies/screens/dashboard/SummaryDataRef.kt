package com.solretia.weenergies.screens.dashboard

import app.overview.cards.EnergyEfficiencyCardViewModel
import y.a.a.e0

// Type reference used as a token for resolving dependencies from the DI container.
internal class SummaryDataRef : e0<EnergyEfficiencyCardViewModel>()
