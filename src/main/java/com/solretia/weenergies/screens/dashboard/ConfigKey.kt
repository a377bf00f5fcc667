/*
 * Singleton e0 subclass typed to DashboardViewModel2's nested DashboardNavigator.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2.DashboardNavigator
import y.a.a.e0

object ConfigKey : e0<DashboardNavigator>()
