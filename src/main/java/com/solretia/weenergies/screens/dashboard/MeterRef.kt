/*
 * Empty subclass of e0 typed DateProvider?; DashboardComponentFactory uses its a field as a lookup
 * key.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.DateProvider
import y.a.a.e0

internal class MeterRef : e0<DateProvider?>()
