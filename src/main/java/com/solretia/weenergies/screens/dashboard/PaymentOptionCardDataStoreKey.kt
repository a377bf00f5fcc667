/*
 * Subclass of e0 over PaymentOptionCardDataStore; PaymentOptionsCardDependencies passes its a
 * property to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.PaymentOptionCardDataStore
import y.a.a.e0

class PaymentOptionCardDataStoreKey : e0<PaymentOptionCardDataStore>()
