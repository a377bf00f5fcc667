/*
 * Singleton e0 subclass typed to AccountsDataStore; PaymentBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

object AccountContextKey : e0<AccountsDataStore>()
