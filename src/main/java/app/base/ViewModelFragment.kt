package app.base

import androidx.lifecycle.ViewModel
import app.data.live.RxLiveDataHost
import com.solretia.weenergies.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import app.analytics.observe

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

    /** Whether this part shows the screen's loading indicator while it loads (a card with its own loading view says false). */
    open fun showsLoading(): Boolean = true

    /** Hands each value of the live data to [onValue] while this part is started (app.analytics.observe). */
    fun <T> app.data.live.RxLiveData<T>.bind(onValue: (T) -> Unit) = with(this@ViewModelFragment) { observe(this@bind, onValue) }

    /** Hands each item of the stream to [onValue] while this part is started (app.analytics.observe). */
    fun <T> io.reactivex.Flowable<T>.bind(onValue: (T) -> Unit) = app.analytics.observe(this@ViewModelFragment, this, onValue)

    /** The text as this part shows it (app.common.resolveText). */
    fun app.common.ResourceText.readAsString(): String = app.common.resolveText(requireContext(), this)

    /** Leaves this part as the back button does, under the name the bindings' cancel buttons call. */
    fun cancel() = navigateBack()

    /** Shows the error as the screen shows every other. */
    fun handleError(error: ErrorType) = showError(error)

    /** Shows the error as the screen shows every other, under the name the autopay account selection calls. */
    fun processError(error: ErrorType) = showError(error)

    /** Its observers live as long as its view (the fragment's own lifecycle before the view is made). */
    override val owner: androidx.lifecycle.LifecycleOwner get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
