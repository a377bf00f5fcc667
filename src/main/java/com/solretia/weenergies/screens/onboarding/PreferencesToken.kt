/*
 * An empty e0 subclass typed Settings, used by AccountDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.settings.Settings
import y.a.a.e0

class PreferencesToken : e0<Settings>()
