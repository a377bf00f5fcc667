/*
 * Declares an empty internal subclass of e0 typed with PaymentOptionsViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PaymentOptionsViewModel
import y.a.a.e0

internal class PaymentOptionsViewModelRef : e0<PaymentOptionsViewModel>()
