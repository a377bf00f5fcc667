/*
 * Subclass of e0 over UsageChartViewModel, with the type argument fixed by a named class.
 */
package com.solretia.weenergies.screens.dashboard

import app.ui.legend.UsageChartViewModel
import y.a.a.e0

class UsageChartKey : e0<UsageChartViewModel>()
