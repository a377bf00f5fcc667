package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import app.common.KodeinInjector
import app.data.live.RxLiveDataHost
import butterknife.ButterKnife
import butterknife.Unbinder
import com.solretia.weenergies.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * A dialog with its layout ([layoutId], bound with ButterKnife) and its view model from its Kodein
 * bindings. Its dismissal is reported to the activity, as for the other dialogs.
 */
abstract class ViewModelDialogFragment : DialogFragment(), KodeinAware, RxLiveDataHost {

    /** Final so that subclasses add bindings only through configureKodein. */
    final override val kodein: Kodein = KodeinInjector.inject(this, this) { configureKodein() }

    protected open fun Kodein.Builder.configureKodein() {}

    abstract val layoutId: Int

    open val viewModel: ViewModel?
        get() = null

    open val fragmentViewModel: ViewModel?
        get() = viewModel

    val disposables = CompositeDisposable()

    private var unbinder: Unbinder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the layout's own background shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId, container, false).also {
            unbinder = ButterKnife.bind(this, it)
        }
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

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    fun showError(error: ErrorType) {
        (activity as? BaseActivity)?.showError(error)
    }
}
