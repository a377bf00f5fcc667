/*
 * Empty e0 subclass over UsageViewModel, the type GaugeViewModelProvider creates.
 */
package com.solretia.weenergies.screens.dashboard

import app.ui.legend.UsageViewModel
import y.a.a.e0

internal class ReportViewModelRef : e0<UsageViewModel>()
