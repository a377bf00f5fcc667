package com.solretia.weenergies.screens.stormmode

/** The storm mode intro's view model (StormModeIntroActivity), by the name the screen gives it. */
typealias StormModeIntroViewModel = app.bill.breakdown2.StormModeViewModel2
