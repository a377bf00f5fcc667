package com.solretia.weenergies.screens.shared

import androidx.lifecycle.ViewModel

/**
 * The view model that a flow's screens share through their activity's ViewModelStore; the
 * paper-free billing screen binds one and reads nothing of it.
 */
class SharedViewModel : ViewModel()
