/*
 * Declares an empty internal e0 subclass whose type argument is PaymentOptionsCardModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PaymentOptionsCardModel
import y.a.a.e0

internal class LinkDataRef : e0<PaymentOptionsCardModel>()
