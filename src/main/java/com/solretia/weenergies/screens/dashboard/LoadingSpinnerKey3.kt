/*
 * Subclass of e0 over LoadingSpinnerViewModel, used by UsageChartDependencies for the spinner
 * argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

class LoadingSpinnerKey3 : e0<LoadingSpinnerViewModel>()
