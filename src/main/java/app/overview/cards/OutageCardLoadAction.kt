/*
 * Takes the first value of the refresh view model's hasOutageNotifications and hands it to a
 * PushToggleResultHandler owned by that view model.
 */
package app.overview.cards

import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.screens.overview.OutageCardFragment
import io.reactivex.rxkotlin.subscribeBy

internal class OutageCardLoadAction(
    private val fragment: OutageCardFragment
): () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.run {
            // The subscription joins the view model's disposables, so it is disposed together with
            // them.
            disposables += hasOutageNotifications
                .firstOrError()
                .subscribeBy(
                    onSuccess = PushToggleResultHandler(owner = this)
                )
        }
    }
}
