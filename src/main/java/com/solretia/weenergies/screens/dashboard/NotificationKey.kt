/*
 * Singleton e0 subclass typed to EnergyEfficiencyRepository, used by DashboardSummaryBuilder.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.EnergyEfficiencyRepository
import y.a.a.e0

object NotificationKey : e0<EnergyEfficiencyRepository>()
