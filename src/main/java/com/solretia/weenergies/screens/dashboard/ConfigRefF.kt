/*
 * e0 subclass over BillingService; DetailsBuilder instantiates it for its first lookup.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillingService
import y.a.a.e0

internal class ConfigRefF : e0<BillingService>()
