/*
 * Shows the emergency kit layout as a dialog; releaseViews does nothing, and onDestroyView only
 * calls the base class.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ViewModelDialogFragment
import com.wecenergygroup.wps.R

class StormModeEmergencyKitDialogFragment : ViewModelDialogFragment() {
    override val layoutId: Int = R.layout.emergency_kit_dialog_fragment

    override fun releaseViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
