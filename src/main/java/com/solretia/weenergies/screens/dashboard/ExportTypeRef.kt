/*
 * Empty subclass of e0 typed MainView?; DashboardComponentFactory uses its a field as a lookup
 * key.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

internal class ExportTypeRef : e0<MainView?>()
