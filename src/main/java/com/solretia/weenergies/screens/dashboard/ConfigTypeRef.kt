/*
 * Empty e0 subclass for LoadingSpinnerViewModel, a separate class from ConfigDataRef and
 * DetailConfigRef.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

internal class ConfigTypeRef : e0<LoadingSpinnerViewModel>()
