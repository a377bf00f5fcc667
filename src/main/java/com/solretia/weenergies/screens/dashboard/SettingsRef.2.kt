/*
 * Empty e0 subclass with PaymentRepository as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.PaymentRepository
import y.a.a.e0

internal class PaymentRepositoryRef : e0<PaymentRepository>()
