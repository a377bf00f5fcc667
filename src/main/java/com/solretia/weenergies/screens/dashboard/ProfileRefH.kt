/*
 * Empty e0 subclass with AccountsDataStore as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

internal class ProfileRefH : e0<AccountsDataStore>()
