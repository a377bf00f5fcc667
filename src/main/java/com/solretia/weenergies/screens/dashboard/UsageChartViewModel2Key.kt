/*
 * Subclass of e0 over UsageChartViewModel2, fixing that type argument in a named class.
 */
package com.solretia.weenergies.screens.dashboard

import app.ui.legend.UsageChartViewModel2
import y.a.a.e0

class UsageChartViewModel2Key : e0<UsageChartViewModel2>()
