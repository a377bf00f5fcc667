/*
 * Parameterizes e0 with UserSettingsViewModel, the same argument ComponentRef uses, adding no
 * members.
 */
package com.solretia.weenergies.screens.dashboard

import app.settings.user.UserSettingsViewModel
import y.a.a.e0

internal class ComponentViewModelRef : e0<UserSettingsViewModel>()
