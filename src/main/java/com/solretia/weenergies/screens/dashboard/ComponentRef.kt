/*
 * Empty e0 subclass over UserSettingsViewModel, the type MeterViewModelProvider creates.
 */
package com.solretia.weenergies.screens.dashboard

import app.settings.user.UserSettingsViewModel
import y.a.a.e0

internal class ComponentRef : e0<UserSettingsViewModel>()
