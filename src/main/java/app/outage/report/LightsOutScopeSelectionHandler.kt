package app.outage.report

import app.base.unitResult
import arrow.core.Either as Result

/**
 * Handles analyzing people's selection and determining which result branch they should go to when they are done
 * filling out the screen inputs.
 */
internal class LightsOutScopeSelectionHandler(private val selectionMapper: LightsOutSelectionMapper<*, *>) :
    (LightsOutScope) -> Unit {
    /**
     * ALL_LIGHTS_OUT sends only Unit. SOME_LIGHT_OUT and BRING_LIGHTS_SOME_ROOMS share the
     * someLightsOut subject and are told apart only by PARTIAL versus BRIGHT_DIM. OTHER uses its
     * own subject.
     */
    override fun invoke(selectedProblem: LightsOutScope) {
        when (selectedProblem) {
            LightsOutScope.ALL_LIGHTS_OUT -> selectionMapper.viewModel.subjects.allLightsOut.onNext(unitResult)
            LightsOutScope.SOME_LIGHT_OUT -> {
                selectionMapper.viewModel.subjects.someLightsOut.onNext(Result.Right(LightingLevel.PARTIAL))
            }
            LightsOutScope.BRING_LIGHTS_SOME_ROOMS -> {
                selectionMapper.viewModel.subjects.someLightsOut.onNext(Result.Right(LightingLevel.BRIGHT_DIM))
            }
            LightsOutScope.OTHER -> selectionMapper.viewModel.subjects.otherProblem.onNext(Result.Right(LightingLevel.OTHER))
        }
    }
}
