/*
 * Subclass of e0 over TransactionDataStore; DashboardDependencies passes its a property to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.TransactionDataStore
import y.a.a.e0

class TransactionDataStoreKey : e0<TransactionDataStore>()
