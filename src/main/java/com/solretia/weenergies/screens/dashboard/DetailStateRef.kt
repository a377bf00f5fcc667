/*
 * DetailViewModelMapper keys its first argument, an AccountsDataStore, through this e0 subclass.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

internal class DetailStateRef : e0<AccountsDataStore>()
