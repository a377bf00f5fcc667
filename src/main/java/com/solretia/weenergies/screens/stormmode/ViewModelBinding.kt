package com.solretia.weenergies.screens.stormmode

import app.bill.breakdown2.StormModeViewModel
import y.a.a.e0

/*
* Type token for StormModeViewModel.
*/
class ViewModelBinding : e0<StormModeViewModel>()
