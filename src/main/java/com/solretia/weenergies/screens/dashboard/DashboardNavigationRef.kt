/*
 * Empty subclass of e0 typed BillDataStore2?; DashboardComponentFactory uses its a field as a
 * lookup key.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import y.a.a.e0

internal class DashboardNavigationRef : e0<BillDataStore2?>()
