/*
 * Singleton e0 subclass typed to AccountsDataStore; ActionBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

object ContextKey : e0<AccountsDataStore>()
