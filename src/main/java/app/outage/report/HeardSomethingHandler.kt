package app.outage.report

import app.base.unitResult

/**
 * The heard-something answer: a yes is the loud-noise hazard (sent with the report as a heard
 * explosion), and either answer leads on to the hazards step.
 */
internal class HeardSomethingHandler(private val stateMapper: HearSomethingStateMapper) : (YesNoAnswer) -> Unit {
    override fun invoke(answer: YesNoAnswer) {
        stateMapper.viewModel.lnSelected.onNext(answer == YesNoAnswer.YES)
        stateMapper.viewModel.subjects.hazardState.onNext(unitResult)
    }
}
