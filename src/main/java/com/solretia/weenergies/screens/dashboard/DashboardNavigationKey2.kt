/*
 * Subclass of e0 over DashboardNavigationViewModel; a named subclass keeps the type argument at
 * runtime.
 */
package com.solretia.weenergies.screens.dashboard

import app.outage.report.DashboardNavigationViewModel
import y.a.a.e0

class DashboardNavigationKey2 : e0<DashboardNavigationViewModel>()
