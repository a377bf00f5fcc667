/*
 * Singleton e0 subclass typed to MainView, separate from SettingsKey and SummaryStateKey.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

object PreferencesKey : e0<MainView>()
