/*
 * Steps the tour back one page: it takes the current index from indexSubject once, hands it to
 * PreviousIndexHandler, and keeps the subscription in the view model's disposables.
 */
package app.dashboard.mapping

import app.analytics.addDisposable
import com.solretia.weenergies.screens.apptour.AppTourFragment
import io.reactivex.rxkotlin.subscribeBy

class CurrentIndexObserver(private val fragment: AppTourFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.apply {
            this@apply.disposables.addDisposable(this@apply.indexSubject
                    .firstOrError()
                    .subscribeBy(onSuccess = PreviousIndexHandler(this))
            )
        }
    }
}
