package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.common.ButtonStyle
import app.common.CardStateLookup
import app.common.FooterTextBinder
import app.common.KodeinInjector
import app.data.live.RxLiveDataHost
import butterknife.ButterKnife
import butterknife.Unbinder
import com.solretia.weenergies.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * A screen part with its layout ([layoutId], bound with ButterKnife) and, usually, a view model
 * from its Kodein bindings. Subscriptions in [disposables] end with the fragment.
 */
abstract class ViewModelFragment : Fragment(), KodeinAware, RxLiveDataHost {

    /** Final so that subclasses add bindings only through configureKodein. */
    final override val kodein: Kodein = KodeinInjector.inject(this, this) { configureKodein() }

    protected open fun Kodein.Builder.configureKodein() {}

    abstract val layoutId: Int

    open val viewModel: ViewModel?
        get() = null

    open val statusBarStyle: ButtonStyle = ButtonStyle.USE_ACTIVITY_STYLE

    val disposables = CompositeDisposable()

    private var unbinder: Unbinder? = null

    private val logTag: String
        get() = this::class.simpleName?.removeSuffix("Fragment") ?: "???"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        CardStateLookup.log(logTag, "Fragment", "On Create View")
        return inflater.inflate(layoutId, container, false).also {
            unbinder = ButterKnife.bind(this, it)
        }
    }

    @CallSuper
    override fun onStart() {
        FooterTextBinder.setStatusBarStyle(this, statusBarStyle)
        super.onStart()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
        releaseViews()
    }

    /** Drops the references to views, after the view is gone. */
    protected open fun releaseViews() {}

    @CallSuper
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun showError(error: ErrorType) {
        (activity as? BaseActivity)?.showError(error)
    }
}
