package com.solretia.weenergies.screens.landing

/** The landing screen's view model: the login view model (same constructor). */
typealias LandingViewModel = app.login.LoginViewModel
