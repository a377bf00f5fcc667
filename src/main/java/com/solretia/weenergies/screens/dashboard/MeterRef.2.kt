/*
 * Empty e0 subclass with MainView as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

internal class MainViewRef : e0<MainView>()
