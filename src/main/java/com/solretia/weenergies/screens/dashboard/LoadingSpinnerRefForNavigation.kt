/*
 * Empty e0 subclass for LoadingSpinnerViewModel; DashboardNavigationViewModelBinding passes its a
 * to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

internal class LoadingSpinnerRefForNavigation : e0<LoadingSpinnerViewModel>()
