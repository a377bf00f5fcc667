package app.outage.report

/**
 * ResultMapper's fold: the fuses-and-breakers answer leads on through CheckFusesBreakersTypeHandler,
 * given the mapper and so its owner.
 */
internal class ResultTransform(private val resultMapper: ResultMapper) : (TriState) -> Unit {
    override fun invoke(answer: TriState) = CheckFusesBreakersTypeHandler(resultMapper)(answer)
}
