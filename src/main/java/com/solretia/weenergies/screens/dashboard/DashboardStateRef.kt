/*
 * Empty subclass of e0 typed DashboardViewModel2?, declared with no members of its own.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2
import y.a.a.e0

internal class DashboardStateRef : e0<DashboardViewModel2?>()
