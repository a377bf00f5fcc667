/*
 * Empty e0 subclass with Settings as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.settings.Settings
import y.a.a.e0

internal class StorageRef : e0<Settings>()
