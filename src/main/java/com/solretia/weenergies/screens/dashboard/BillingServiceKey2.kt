package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillingService
import y.a.a.e0

/** The BillingService that DashboardDependencies looks up for storm mode's view model. */
class BillingServiceKey2 : e0<BillingService>()
