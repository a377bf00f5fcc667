/*
 * Empty subclass of e0 typed Settings?; DashboardComponentFactory uses its a field as a lookup
 * key.
 */
package com.solretia.weenergies.screens.dashboard

import app.settings.Settings
import y.a.a.e0

internal class LocaleRef : e0<Settings?>()
