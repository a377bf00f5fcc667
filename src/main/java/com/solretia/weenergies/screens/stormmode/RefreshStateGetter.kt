/*
 * Returns relays.refreshSubject unchanged; its second type argument is Unit, so those values carry
 * no data beyond their arrival.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

object RefreshStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Unit>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Unit>> {
        return relays.refreshSubject
    }
}
