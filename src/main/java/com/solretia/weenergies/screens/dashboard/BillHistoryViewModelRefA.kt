/*
 * Declares an empty internal subclass of e0 typed with BillHistoryViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.bill.breakdown.BillHistoryViewModel
import y.a.a.e0

internal class BillHistoryViewModelRefA : e0<BillHistoryViewModel>()
