/*
 * Pushes ELECTRIC_EMERGENCY, wrapped in Either.Right, into the emergency type subject of the
 * refresh view model reached through the handler's observer fragment.
 */
package com.solretia.weenergies.screens.stormmode

import app.main.core.model.EmergencyType
import p.b.a
import arrow.core.Either

class ElectricEmergencyEmitter(val handler: ElectricEmergencyHandler) : () -> Unit {
    override fun invoke() {
        handler.observer.fragment
               .getRefreshViewModel()
               .subjects
               .emergencyTypeSubject
               .onNext(Either.Right(EmergencyType.ELECTRIC_EMERGENCY))
    }
}
