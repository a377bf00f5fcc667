package com.solretia.weenergies.screens.onboarding.addaccount

/** Puts the loaded accounts on the nickname view model's list subject. */
internal typealias ProfileStateForwarder = app.onboarding.account.ProfileListObserver
