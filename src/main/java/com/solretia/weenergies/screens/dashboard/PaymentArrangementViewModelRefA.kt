/*
 * Declares an empty internal subclass of e0 typed with PaymentArrangementViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PaymentArrangementViewModel
import y.a.a.e0

internal class PaymentArrangementViewModelRefA : e0<PaymentArrangementViewModel>()
