/*
 * Returns relays.closeSubject unchanged as the Publisher, adding no mapping or filtering, so
 * subscribers see exactly what that relay emits.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

object CloseStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Unit>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Unit>> {
        return relays.closeSubject
    }
}
