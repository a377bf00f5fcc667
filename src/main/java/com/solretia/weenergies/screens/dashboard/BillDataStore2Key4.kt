package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import y.a.a.e0

/** The BillDataStore2 that DashboardDependencies looks up for storm mode's view model. */
class BillDataStore2Key4 : e0<BillDataStore2>()
