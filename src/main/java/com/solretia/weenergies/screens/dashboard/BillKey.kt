/*
 * Singleton e0 subclass carrying PaymentOptionsCardModel as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PaymentOptionsCardModel
import y.a.a.e0

object BillKey : e0<PaymentOptionsCardModel>()
