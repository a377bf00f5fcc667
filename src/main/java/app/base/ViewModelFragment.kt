package app.base

import androidx.lifecycle.ViewModel
import app.data.live.RxLiveDataHost
import com.solretia.weenergies.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * A screen part with a view model, usually from its Kodein bindings, whose live data it observes.
 * Subscriptions in [disposables] end with the fragment.
 */
abstract class ViewModelFragment : BaseFragment(), RxLiveDataHost {

    open val viewModel: ViewModel?
        get() = null

    val disposables = CompositeDisposable()

    /** Whether the hosting screen's pull-to-refresh reloads this part (a card that loads once says false). */
    open val isRefreshEnabled: Boolean = true

    /** Shows the error as the screen shows every other. */
    fun handleError(error: ErrorType) = showError(error)

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
