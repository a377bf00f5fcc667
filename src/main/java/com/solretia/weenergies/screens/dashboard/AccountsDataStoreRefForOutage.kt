/*
 * Empty e0 subclass for AccountsDataStore; OutageStatusViewModelBinding passes its a to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore

internal class AccountsDataStoreRefForOutage : y.a.a.e0<AccountsDataStore>()
