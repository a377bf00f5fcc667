/*
 * Subclass of e0 over BillingService; OutageCardDependencies passes its a property to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillingService
import y.a.a.e0

class BillingServiceKey : e0<BillingService>()
