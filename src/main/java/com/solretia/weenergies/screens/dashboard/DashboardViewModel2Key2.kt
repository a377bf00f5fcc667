/*
 * Subclass of e0 over DashboardViewModel2, read by UsageChartViewModel2Dependencies through its a
 * property.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2
import y.a.a.e0

class DashboardViewModel2Key2 : e0<DashboardViewModel2>()
