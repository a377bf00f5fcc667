/*
 * Subclass of e0 over DashboardViewModel2; OutageCardDependencies passes its a property to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2
import y.a.a.e0

class DashboardViewModel2Key : e0<DashboardViewModel2>()
