package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.screens.error.FullScreenErrorType

/** The kinds of full-screen error the landing screen shows. */
typealias Kind = FullScreenErrorType

/** The splash delay, held by the view model, which waits it out before choosing where to go. */
var LandingActivity.delayMillis: Long
    get() = viewModel.delayMillis
    set(value) {
        viewModel.delayMillis = value
    }

/** Brings the splash back over the sign-in views, so the screen closes on the splash. */
fun LandingActivity.updateSplash() = setSignInVisible(false)
