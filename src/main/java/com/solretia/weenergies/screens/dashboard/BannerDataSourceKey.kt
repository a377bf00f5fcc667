package com.solretia.weenergies.screens.dashboard

import app.api.BannerDataSource
import y.a.a.e0

/** The BannerDataSource that DashboardDependencies looks up for storm mode's view model. */
class BannerDataSourceKey : e0<BannerDataSource>()
