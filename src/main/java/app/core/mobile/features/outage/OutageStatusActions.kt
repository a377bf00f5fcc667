package app.core.mobile.features.outage

import app.outage.report.OutageStatusRefreshAction
import app.outage.report.OutageStatusResetAction
import com.solretia.weenergies.screens.outages.OutageStatusFragment

/** "Report outage" on the status card: asks the card to open the outage report (OutageStatusResetAction). */
class ReportOutageAction(fragment: OutageStatusFragment) : () -> Unit by OutageStatusResetAction(fragment)

/** The status card's call button: asks for a call to the card's support number (OutageStatusRefreshAction). */
class CallSupportAction(fragment: OutageStatusFragment) : () -> Unit by OutageStatusRefreshAction(fragment)
