/*
 * Fragments pass this key's a field to h0.a to obtain a ReportOutageViewModel.
 */
package com.solretia.weenergies.screens.outages

import app.outage.report.ReportOutageViewModel
import y.a.a.e0

class ReportOutageViewModelKey : e0<ReportOutageViewModel>()
