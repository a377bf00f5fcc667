/*
 * Empty e0 subclass for DashboardViewModel2; DashboardNavigationViewModelBinding passes its a to
 * h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2
import y.a.a.e0

internal class DashboardViewModel2RefForNavigation : e0<DashboardViewModel2>()
