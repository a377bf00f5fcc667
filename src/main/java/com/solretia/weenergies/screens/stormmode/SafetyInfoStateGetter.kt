/*
 * Returns relays.safetyInfoSubject unchanged; no mapping is added here, so what subscribers see is
 * decided entirely by that relay.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

object SafetyInfoStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Unit>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Unit>> {
        return relays.safetyInfoSubject
    }
}
