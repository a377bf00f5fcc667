/*
 * Singleton e0 subclass typed to MainView; DashboardSummaryBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

object SummaryStateKey : e0<MainView>()
