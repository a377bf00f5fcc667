/*
 * Empty e0 subclass for AccountsDataStore; DashboardNavigationViewModelBinding passes its a to
 * h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore

internal class AccountsDataStoreRefForNavigation : y.a.a.e0<AccountsDataStore>()
