package com.solretia.weenergies.screens.outages

import app.base.BaseViewModel
import app.base.Refresher
import app.outage.report.OutageReportViewModel2

/** The selected account's outage, loaded again on each refresh, as the summary card reads it. */
val OutageReportViewModel2.outageSource get() = selectedOutage

/** The selected account, as the summary card reads it. */
val OutageReportViewModel2.accountSource get() = selectedAccount

/** The view model's refresher, which the outage screens trigger on resume. */
val BaseViewModel<*>.uiModelSubject: Refresher get() = refresher

/** Loads the view model's data again (the outage screens' name for [Refresher.refresh]). */
fun Refresher.publish() = refresh()
