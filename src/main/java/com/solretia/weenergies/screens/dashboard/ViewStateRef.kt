/*
 * Empty e0 subclass over DashboardNavigator, the receiver type of the three StreamMapper objects.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2
import y.a.a.e0

internal class ViewStateRef : e0<DashboardViewModel2.DashboardNavigator>()
