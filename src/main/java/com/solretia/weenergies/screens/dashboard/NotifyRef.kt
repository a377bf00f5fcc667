/*
 * Declares an empty internal e0 subclass whose type argument is TransactionDataStore.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.TransactionDataStore
import y.a.a.e0

internal class NotifyRef : e0<TransactionDataStore>()
