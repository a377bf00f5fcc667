/*
 * Holds six processors from LatestValueProcessor, one each for next-step, error-message, submit,
 * cancel, tooltip and spinner events. Each one is typed p.b.a with Destination first and a payload
 * second, and the payload is Unit where only the event itself matters.
 */
package app.onboarding.account

import app.model.SpinnerState
import app.ui.Destination
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor

class AccountSetupSubjects : PublisherDeferrer<AccountSetupSubjects>() {
    val nextStepSubject = LatestValueProcessor.create<p.b.a<Destination, Unit>>()
    val errorMessageSubject = LatestValueProcessor.create<p.b.a<Destination, String>>()
    val submitSubject = LatestValueProcessor.create<p.b.a<Destination, Unit>>()
    val cancelSubject = LatestValueProcessor.create<p.b.a<Destination, Unit>>()
    val tooltipSubject = LatestValueProcessor.create<p.b.a<Destination, TooltipInfo>>()
    val spinnerSubject = LatestValueProcessor.create<p.b.a<Destination, SpinnerState>>()
}
