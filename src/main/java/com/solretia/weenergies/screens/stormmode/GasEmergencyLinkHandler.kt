/*
 * Posts a GasEmergencyEmitter for this handler through the fragment rather than emitting directly.
 */
package com.solretia.weenergies.screens.stormmode

class GasEmergencyLinkHandler(val fragment: StormModeFragment) : () -> Unit {
    override fun invoke() {
        fragment.post(GasEmergencyEmitter(this))
    }
}
