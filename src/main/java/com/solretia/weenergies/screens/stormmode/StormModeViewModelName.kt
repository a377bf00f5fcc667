package com.solretia.weenergies.screens.stormmode

/** The storm mode screens name their view model in their own package: it is app.bill.breakdown2's. */
typealias StormModeViewModel = app.bill.breakdown2.StormModeViewModel
