/*
 * Empty subclass of e0 typed BillSelectorViewModel?, declared with no members of its own.
 */
package com.solretia.weenergies.screens.dashboard

import app.ui.legend.BillSelectorViewModel
import y.a.a.e0

internal class ChartStateRef : e0<BillSelectorViewModel?>()
