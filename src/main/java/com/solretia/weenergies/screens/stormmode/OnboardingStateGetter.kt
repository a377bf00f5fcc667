/*
 * Returns relays.onboardingSubject unchanged, so subscribers see the Publisher the relays hold,
 * with no mapping or filtering added.
 */
package com.solretia.weenergies.screens.stormmode

import app.base.ErrorType
import app.bill.breakdown2.StormModeViewModel
import org.reactivestreams.Publisher
import p.b.a

object OnboardingStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Unit>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Unit>> {
        return relays.onboardingSubject
    }
}
