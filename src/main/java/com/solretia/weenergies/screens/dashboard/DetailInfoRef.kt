/*
 * DetailViewModelMapper keys its third argument, a DashboardViewModel, through this e0 subclass.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.DashboardViewModel
import y.a.a.e0

internal class DetailInfoRef : e0<DashboardViewModel>()
