/*
 * Subclass of e0 over LoadingSpinnerViewModel, used by DashboardDependencies for the spinner
 * argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

class LoadingSpinnerKey : e0<LoadingSpinnerViewModel>()
