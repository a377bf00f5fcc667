/*
 * Returns relays.dismissSubject unchanged; although the getter's name is general, it reads only
 * the dismiss relay and no other Unit-typed subject.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

object UnitStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Unit>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Unit>> {
        return relays.dismissSubject
    }
}
