/*
 * Empty e0 subclass with DashboardViewModel2 as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel2
import y.a.a.e0

internal class DashboardViewModelRef : e0<DashboardViewModel2>()
