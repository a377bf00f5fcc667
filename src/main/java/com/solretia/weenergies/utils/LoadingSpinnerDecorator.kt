package com.solretia.weenergies.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.BindableScreen
import app.common.LoadingSpinnerViewModel
import arrow.core.Either
import com.wecenergygroup.wps.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

/**
 * Shows a loading spinner over the screen while the screen's LoadingSpinnerViewModel reports
 * loading. The spinner view is put into the container (containerId, else the screen's root) when
 * the layout has none.
 */
class LoadingSpinnerDecorator : BindableScreen {

    @JvmField
    var loadingSpinnerFrame: View? = null

    private val containerId: Int
    private val host: Activity?
    private val disposables = CompositeDisposable()
    private val spinnerViewModel: LoadingSpinnerViewModel by instance()

    @JvmOverloads
    constructor(activity: Activity, containerId: Int = 0) : super(activity) {
        this.containerId = containerId
        this.host = activity
    }

    constructor(fragment: Fragment) : super(fragment) {
        this.containerId = 0
        this.host = null
    }

    override fun onPreBind() {
        val root = rootViewProvider()
        if (root.findViewById<View>(R.id.loading_spinner_frame) == null) {
            val container = (if (containerId != 0) root.findViewById<View>(containerId) else null) as? ViewGroup
                ?: root as? ViewGroup
                ?: return
            LayoutInflater.from(root.context).inflate(R.layout.view_loading_spinner, container, true)
        }
    }

    /** Binds the spinner and follows the view model's loading state. */
    fun attach() {
        bind()
        disposables.clear()
        // A screen with a loading delay shows the spinner only when loading lasts that long.
        val delay = (host as? app.base.ViewModelActivity<*>)?.loadingDelay ?: 0L
        disposables += spinnerViewModel.loadingStates.switchMap { state ->
            if (delay > 0 && state is Either.Right && state.b) {
                io.reactivex.Flowable.timer(delay, java.util.concurrent.TimeUnit.MILLISECONDS,
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map { state }
            } else io.reactivex.Flowable.just(state)
        }.subscribe { state ->
            if (state is Either.Right) {
                loadingSpinnerFrame?.visibility = if (state.b) View.VISIBLE else View.GONE
            }
        }
    }

    /** [attach] under the name the autopay enrollment screen calls it by. */
    fun start() = attach()

    /** [attach] under the name the payment confirmation screen calls it by. */
    fun bindSpinner() = attach()

    /** [attach] under the name the manage autopay screen calls it by. */
    fun release() = attach()

    /** [attach] under the name the report outage screen calls it by. */
    fun visible() = attach()

    /** [attach] under the name the storm mode bill screen calls it by. */
    fun attachLoadingSpinner() = attach()

    /** Shows the spinner now, and hides it when the view model reports the end of loading. */
    fun showSpinner() {
        attach()
        loadingSpinnerFrame?.visibility = View.VISIBLE
    }

    override fun onUnbind() {
        disposables.clear()
    }
}
