/*
 * A second empty e0 subclass, also typed with BillHistoryViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.bill.breakdown.BillHistoryViewModel
import y.a.a.e0

internal class BillHistoryViewModelRefB : e0<BillHistoryViewModel>()
