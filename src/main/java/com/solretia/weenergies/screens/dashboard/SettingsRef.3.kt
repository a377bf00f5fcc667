/*
 * Declares PaymentOptionsStoreRef, an empty e0 subclass whose type argument is
 * PaymentOptionsStore.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.PaymentOptionsStore
import y.a.a.e0

internal class PaymentOptionsStoreRef : e0<PaymentOptionsStore>()
