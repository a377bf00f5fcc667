package com.solretia.weenergies.screens.dashboard

import app.outage.report.ElectricEmergencyViewModel
import y.a.a.e0

/**
 * Typed to ElectricEmergencyViewModel, the class ElectricEmergencyViewModelProvider creates.
 */
object MeterKey : e0<ElectricEmergencyViewModel>()
