/*
 * Subclass of e0 over UsageChartViewModel2; its declared supertype keeps the type argument at
 * runtime.
 */
package com.solretia.weenergies.screens.dashboard

import app.ui.legend.UsageChartViewModel2
import y.a.a.e0

class UsageChartViewModel2Key2 : e0<UsageChartViewModel2>()
