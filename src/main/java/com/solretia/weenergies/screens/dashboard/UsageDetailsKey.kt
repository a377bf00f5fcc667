/*
 * Singleton e0 subclass typed to OverviewNavigator; UsageSummaryFactory reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OverviewViewModel
import y.a.a.e0

object UsageDetailsKey : e0<OverviewViewModel.OverviewNavigator>()
