/*
 * Declares LoadingSpinnerRef, an empty e0 subclass over LoadingSpinnerViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

internal class LoadingSpinnerRef : e0<LoadingSpinnerViewModel>()
