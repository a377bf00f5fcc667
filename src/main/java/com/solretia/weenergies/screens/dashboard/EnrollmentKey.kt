/*
 * Singleton e0 subclass typed to AccountsDataStore; DashboardSummaryBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

object EnrollmentKey : e0<AccountsDataStore>()
