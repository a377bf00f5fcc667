/*
 * Empty subclass of e0 typed LoadingSpinnerViewModel?; DashboardComponentFactory uses its a field
 * as a lookup key.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

internal class SettingsRef : e0<LoadingSpinnerViewModel?>()
