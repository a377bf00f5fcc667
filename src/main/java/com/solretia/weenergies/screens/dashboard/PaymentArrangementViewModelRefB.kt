/*
 * A second empty e0 subclass, also typed with PaymentArrangementViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.PaymentArrangementViewModel
import y.a.a.e0

internal class PaymentArrangementViewModelRefB : e0<PaymentArrangementViewModel>()
