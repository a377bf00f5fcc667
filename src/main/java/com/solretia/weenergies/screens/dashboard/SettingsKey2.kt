package com.solretia.weenergies.screens.dashboard

import app.settings.Settings
import y.a.a.e0

/** The Settings that DashboardDependencies looks up for storm mode's view model. */
class SettingsKey2 : e0<Settings>()
