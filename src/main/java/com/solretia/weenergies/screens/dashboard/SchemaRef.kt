/*
 * Declares an empty internal e0 subclass whose type argument is Settings.
 */
package com.solretia.weenergies.screens.dashboard

import app.settings.Settings
import y.a.a.e0

internal class SchemaRef : e0<Settings>()
