/*
 * Declares an empty internal e0 subclass typed with DashboardViewModel2.DashboardNavigator.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2
import y.a.a.e0

internal class DashboardNavigatorRef : e0<DashboardViewModel2.DashboardNavigator>()
