/*
 * Subclass of e0 over AccountsDataStore, read through its a property by OutageCardDependencies.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

class AccountsDataStoreKey2 : e0<AccountsDataStore>()
