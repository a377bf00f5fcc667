/*
 * Empty e0 subclass with PaymentMethodService as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.PaymentMethodService
import y.a.a.e0

internal class ListRef : e0<PaymentMethodService>()
