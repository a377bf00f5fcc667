/*
 * Empty subclass of e0 typed StormModeViewModel?, declared with no members of its own.
 */
package com.solretia.weenergies.screens.dashboard

import app.bill.breakdown2.StormModeViewModel
import y.a.a.e0

internal class NavigationViewModelRef : e0<StormModeViewModel?>()
