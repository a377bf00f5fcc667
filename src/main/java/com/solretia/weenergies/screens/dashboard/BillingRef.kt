/*
 * Empty subclass of e0 typed PaymentArrangementService?; DashboardComponentFactory uses its a
 * field as a lookup key.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.PaymentArrangementService
import y.a.a.e0

internal class BillingRef : e0<PaymentArrangementService?>()
