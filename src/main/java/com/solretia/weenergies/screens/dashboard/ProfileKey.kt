/*
 * Singleton e0 subclass typed to UsageChartViewModel, the class ClaimsViewModelProvider creates.
 */
package com.solretia.weenergies.screens.dashboard

import app.ui.legend.UsageChartViewModel
import y.a.a.e0

object ProfileKey : e0<UsageChartViewModel>()
