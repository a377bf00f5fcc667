package app.outage.report

/**
 * Depends on TriState declaration order, so reordering its constants changes the result.
 */
object IsFirstOptionFunction : Function1<TriState, Boolean> {
    // True only for the first declared option.
    override fun invoke(checked: TriState) = checked.ordinal == 0
}
