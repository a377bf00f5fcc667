/*
 * DashboardRefsMapper keys its third argument, an AccountsDataStore, through this e0 subclass.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

internal class ChartDataRef : e0<AccountsDataStore>()
