/*
 * Returns relays.emergencyTypeSubject unchanged; the electric and gas emergency emitters push
 * their EmergencyType values into a subject of that name on the refresh view model.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.main.core.model.EmergencyType
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

object EmergencyTypeGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, EmergencyType>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, EmergencyType>> {
        return relays.emergencyTypeSubject
    }
}
