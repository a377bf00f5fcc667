/*
 * Singleton e0 subclass typed to OutageReportViewModel2, the class TariffViewModelProvider
 * creates.
 */
package com.solretia.weenergies.screens.dashboard

import app.outage.report.OutageReportViewModel2
import y.a.a.e0

object TariffsKey : e0<OutageReportViewModel2>()
