package com.solretia.weenergies.screens.dashboard

import app.analytics.forwarding.MainView
import y.a.a.e0

/** The MainView that DashboardDependencies looks up for storm mode's view model. */
class MainViewKey2 : e0<MainView>()
