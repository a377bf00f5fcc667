/*
 * Declares an empty internal e0 subclass whose type argument is BillingService.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillingService
import y.a.a.e0

internal class PreferencesRef : e0<BillingService>()
