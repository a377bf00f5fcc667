package app.onboarding.account

import app.common.EventSubject
import app.model.SpinnerState
import app.ui.Destination
import app.base.PublisherDeferrer

/**
 * One event subject per concern, each typed p.b.a with Destination first and the payload second.
 */
class AccountSetupSubjects : PublisherDeferrer<AccountSetupSubjects>() {
    val nextStepSubject = EventSubject.create<p.b.a<Destination, Unit>>()
    val errorMessageSubject = EventSubject.create<p.b.a<Destination, String>>()
    val submitSubject = EventSubject.create<p.b.a<Destination, Unit>>()
    val cancelSubject = EventSubject.create<p.b.a<Destination, Unit>>()
    val tooltipSubject = EventSubject.create<p.b.a<Destination, TooltipInfo>>()
    val spinnerSubject = EventSubject.create<p.b.a<Destination, SpinnerState>>()
}
