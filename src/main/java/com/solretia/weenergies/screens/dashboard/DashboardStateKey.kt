/*
 * Singleton e0 subclass typed to OverviewViewModel; StatusSelector reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OverviewViewModel
import y.a.a.e0

object DashboardStateKey : e0<OverviewViewModel>()
