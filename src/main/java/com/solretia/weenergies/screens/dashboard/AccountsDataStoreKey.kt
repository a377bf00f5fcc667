/*
 * Subclass of e0 over AccountsDataStore; PaymentOptionsCardDependencies passes its a property to
 * h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

class AccountsDataStoreKey : e0<AccountsDataStore>()
