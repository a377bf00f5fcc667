package com.solretia.weenergies.screens.dashboard

import app.common.DateProvider
import y.a.a.e0

/** The DateProvider that DashboardDependencies looks up for storm mode's view model. */
class DateProviderKey3 : e0<DateProvider>()
