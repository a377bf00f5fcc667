/*
 * Empty subclass of e0 typed PaymentOptionsDataStore?; DashboardComponentFactory uses its a field
 * as a lookup key.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.PaymentOptionsDataStore
import y.a.a.e0

internal class ProfileRef : e0<PaymentOptionsDataStore?>()
