/*
 * Pushes GAS_EMERGENCY, wrapped in Either.Right, into the emergency type subject of the refresh
 * view model reached through the handler's fragment.
 */
package com.solretia.weenergies.screens.stormmode

import app.main.core.model.EmergencyType
import p.b.a
import arrow.core.Either

class GasEmergencyEmitter(val handler: GasEmergencyLinkHandler) : () -> Unit {
    override fun invoke() {
        handler.fragment
               .getRefreshViewModel()
               .subjects
               .emergencyTypeSubject
               .onNext(Either.Right(EmergencyType.GAS_EMERGENCY))
    }
}
