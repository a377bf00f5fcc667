/*
 * Empty e0 subclass with PaymentOptionsViewModel as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PaymentOptionsViewModel
import y.a.a.e0

internal class ReadingViewModelRef : e0<PaymentOptionsViewModel>()
