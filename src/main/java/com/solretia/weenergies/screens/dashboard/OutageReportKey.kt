/*
 * Subclass of e0 over OutageReportViewModel2, with the type argument fixed by declaring a named
 * class.
 */
package com.solretia.weenergies.screens.dashboard

import app.outage.report.OutageReportViewModel2
import y.a.a.e0

class OutageReportKey : e0<OutageReportViewModel2>()
