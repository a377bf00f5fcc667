/*
 * Empty e0 subclass over BillingService that declares no members of its own.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillingService
import y.a.a.e0

internal class ConfigRefH : e0<BillingService>()
