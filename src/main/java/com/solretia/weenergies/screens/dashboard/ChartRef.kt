/*
 * Empty e0 subclass whose only content is the AccountsDataStore type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import y.a.a.e0

internal class ChartRef : e0<AccountsDataStore>()
