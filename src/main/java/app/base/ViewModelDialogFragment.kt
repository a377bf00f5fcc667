package app.base

import androidx.lifecycle.ViewModel
import app.data.live.RxLiveDataHost
import com.solretia.weenergies.base.BaseLayoutDialogFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * A dialog with a view model, usually from its Kodein bindings, whose live data it observes.
 * Subscriptions in [disposables] end with the dialog.
 */
abstract class ViewModelDialogFragment : BaseLayoutDialogFragment(), RxLiveDataHost {

    open val viewModel: ViewModel?
        get() = null

    open val fragmentViewModel: ViewModel?
        get() = viewModel

    val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
