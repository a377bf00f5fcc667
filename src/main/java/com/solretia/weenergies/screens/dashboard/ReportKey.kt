/*
 * Singleton e0 subclass carrying Settings as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.settings.Settings
import y.a.a.e0

object ReportKey : e0<Settings>()
