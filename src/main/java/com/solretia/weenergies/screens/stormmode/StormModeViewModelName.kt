package com.solretia.weenergies.screens.stormmode

typealias StormModeViewModel = app.bill.breakdown2.StormModeViewModel
