/*
 * Singleton e0 subclass carrying BillingService as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillingService
import y.a.a.e0

object BillingContextKey : e0<BillingService>()
