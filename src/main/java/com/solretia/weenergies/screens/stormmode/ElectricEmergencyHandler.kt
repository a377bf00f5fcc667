/*
 * Posts an ElectricEmergencyEmitter built on this handler through the observer's fragment.
 */
package com.solretia.weenergies.screens.stormmode

class ElectricEmergencyHandler(val observer: OutageStateObserver) : () -> Unit {
    override fun invoke() {
        observer.fragment
                .post(ElectricEmergencyEmitter(this))
    }
}
