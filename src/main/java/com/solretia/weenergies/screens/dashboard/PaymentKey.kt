/*
 * Singleton e0 subclass typed to PaymentArrangementService; PaymentBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.PaymentArrangementService
import y.a.a.e0

object PaymentKey : e0<PaymentArrangementService>()
