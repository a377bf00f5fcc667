package app.payment.summary

/**
 * Returns `true` when [result] is set and [other] is not.
 */
object AndNotCombiner : (Boolean, Boolean) -> Boolean {

    /**
     * Example: (true, false) gives true; (true, true) and (false, false) give false.
     */
    override fun invoke(result: Boolean, other: Boolean): Boolean {
        return result && !other
    }
}
