package app.outage.report

import app.base.unitResult
import arrow.core.Either as Result

/**
 * Handles analyzing people's input and determining which result branch they should go to when they are done
 * filling out the screen inputs.
 */
internal class CheckFusesBreakersTypeHandler(private val resultMapper: ResultMapper) : (TriState) -> Unit {
    override fun invoke(checkFusesBreakersType: TriState) {
        // Routing uses the ordinal, so reordering TriState constants changes which answer reaches
        // PARTIAL. Every other value goes to allLightsOut.
        when (checkFusesBreakersType.ordinal) {
            // Only the first answer leads to the partial confirmation, which tells the customer the
            // report was received: the report goes out first.
            0 -> {
                resultMapper.owner.submitReport(LightingLevel.PARTIAL)
                resultMapper.owner.subjects.fusesBreakersChecked.onNext(Result.Right(LightingLevel.PARTIAL))
            }
            else -> resultMapper.owner.subjects.allLightsOut.onNext(unitResult)
        }
    }
}
