package app.zennevia

/** A success's value dropped to Unit, for results that only tell that a call went through. */
internal object UnitResultMapper : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
