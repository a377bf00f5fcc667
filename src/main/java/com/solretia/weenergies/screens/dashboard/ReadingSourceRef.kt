/*
 * DashboardRefsMapper keys its second argument, a MainView, through this e0 subclass.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

internal class ReadingSourceRef : e0<MainView>()
