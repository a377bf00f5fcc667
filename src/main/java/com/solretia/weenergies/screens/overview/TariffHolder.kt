/*
 * Subclass of e0 fixed to EnergyEfficiencyCardViewModel; it adds no members.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.EnergyEfficiencyCardViewModel
import y.a.a.e0

class TariffHolder : e0<EnergyEfficiencyCardViewModel>()
