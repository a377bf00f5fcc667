/*
 * DashboardRefsMapper keys its fourth argument, a LoadingSpinnerViewModel, through this e0
 * subclass.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

internal class ConfigDataRef : e0<LoadingSpinnerViewModel>()
