/*
 * Empty subclass of e0 typed OutageStatusViewModel?, declared with no members of its own.
 */
package com.solretia.weenergies.screens.dashboard

import app.outage.report.OutageStatusViewModel
import y.a.a.e0

internal class SummaryModelRef : e0<OutageStatusViewModel?>()
