/*
 * Singleton e0 subclass typed to MainView; ActionBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

object SettingsKey : e0<MainView>()
