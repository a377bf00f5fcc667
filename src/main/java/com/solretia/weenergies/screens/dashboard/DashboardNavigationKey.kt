/*
 * Subclass of e0 with DashboardNavigationViewModel as its fixed type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.outage.report.DashboardNavigationViewModel
import y.a.a.e0

class DashboardNavigationKey : e0<DashboardNavigationViewModel>()
