/*
 * Returns relays.titleSubject unchanged; among these relay getters it is the only one exposing a
 * String-typed Publisher.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

object StringStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, String>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, String>> {
        return relays.titleSubject
    }
}
