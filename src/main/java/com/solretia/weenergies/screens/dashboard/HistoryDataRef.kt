/*
 * Declares an empty internal e0 subclass whose type argument is ElectricEmergencyViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.outage.report.ElectricEmergencyViewModel
import y.a.a.e0

internal class HistoryDataRef : e0<ElectricEmergencyViewModel>()
