/*
 * Extends e0 with PaymentSummaryViewModel as its fixed type argument.
 */
package com.solretia.weenergies.screens.paymentoptions

import app.payment.summary.PaymentSummaryViewModel
import y.a.a.e0

class ViewModelTypeToken: e0<PaymentSummaryViewModel>(){}
