/*
 * Empty subclass of e0 typed DashboardViewModel2?; NavigationStateFactory uses its a field as a
 * lookup key.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2
import y.a.a.e0

internal class DashboardPresenterRef : e0<DashboardViewModel2?>()
