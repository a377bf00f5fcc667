/*
 * Empty subclass of e0 typed TransactionDataStore?; DashboardComponentFactory uses its a field as
 * a lookup key.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.TransactionDataStore
import y.a.a.e0

internal class TariffRef : e0<TransactionDataStore?>()
