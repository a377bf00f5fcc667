/*
 * Subclass of e0 over DashboardViewModel; its supertype keeps that type argument visible to
 * reflection.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel
import y.a.a.e0

class DashboardViewModelKey : e0<DashboardViewModel>()
