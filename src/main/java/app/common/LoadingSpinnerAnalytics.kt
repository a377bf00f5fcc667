package app.common

/**
 * The loading-spinner state that the analytics see: the page's name and whether the spinner shows.
 * Two states are the same when both parts are; a failed state has none.
 */
internal object FirstComparisonKey : (Pair<String?, Boolean>) -> Pair<String?, Boolean>? {
    override fun invoke(state: Pair<String?, Boolean>): Pair<String?, Boolean>? = state
}

internal object FirstComparisonDefault : () -> Pair<String?, Boolean>? {
    override fun invoke(): Pair<String?, Boolean>? = null
}

internal object SecondComparisonKey : (Pair<String?, Boolean>) -> Pair<String?, Boolean>? {
    override fun invoke(state: Pair<String?, Boolean>): Pair<String?, Boolean>? = state
}

internal object SecondComparisonDefault : () -> Pair<String?, Boolean>? {
    override fun invoke(): Pair<String?, Boolean>? = null
}

/**
 * Times a page's loading: the spinner showing for a named page starts the analytics trace of that
 * name, and the spinner going away ends it.
 */
internal class AnalyticsEventSender(private val mapper: LoadingSpinnerViewModel.AnalyticsMapper) :
    (Pair<String?, Boolean>) -> Unit {
    override fun invoke(state: Pair<String?, Boolean>) {
        val (pageName, spinnerShown) = state
        if (spinnerShown && pageName != null) {
            mapper.analytics.showTip(pageName)
        } else if (!spinnerShown) {
            mapper.analytics.hideProgress()
        }
    }
}
