/*
 * Empty subclass of e0 typed AccountsDataStore?; DashboardComponentFactory uses its a field as a
 * lookup key.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

internal class AccountRef : e0<AccountsDataStore?>()
