/*
 * Singleton e0 subclass carrying DashboardViewModel as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel
import y.a.a.e0

object SummaryKey : e0<DashboardViewModel>()
