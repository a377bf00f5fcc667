/*
 * Holds a fixed list of actions and turns a click into an (index, action) result followed by a
 * close event. Both go to latest-value processors in ActionSubjects.
 */
package app.chart

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.uiModelSuccess
import app.common.LatestValueProcessor
import io.reactivex.Single
import app.base.unitResult
import app.base.PublisherDeferrer

internal class ListActionsViewModel(
    val actions: List<UiListAction>
) : BaseViewModel<ListActionsViewModel>() {

    val subjects = ActionSubjects()

    /**
     * fromCallable wraps the list again for each subscriber.
     */
    val uiModel: Single<p.b.a<ErrorType, List<UiListAction>>> = Single.fromCallable { actions.uiModelSuccess }

    fun onItemClicked(itemClicked: UiListAction) {
        // indexOf uses data-class equality, so of two equal actions the first index wins. An
        // action not in the list gives -1.
        val index = actions.indexOf(itemClicked)
        subjects.itemClicks.onNext((index to itemClicked).uiModelSuccess)
        subjects.closeEvents.onNext(unitResult)
    }

    internal class ActionSubjects : PublisherDeferrer<ActionSubjects>() {
        val itemClicks = LatestValueProcessor.create<p.b.a<ErrorType, Pair<Int, UiListAction>>>()

        val closeEvents = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }
}
