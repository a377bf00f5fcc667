/*
 * Base class for the app's activities: it builds a lazy Kodein container, inflates each screen's
 * layout and turns the shared state view model's streams into navigation and error dialogs.
 * Subclasses supply a layout id and may add bindings through configureKodein. The two view models
 * are fetched through this activity's ViewModelStore, so each provider call returns the one
 * instance kept for this activity. Click actions go through a queue that is drained only between
 * onResume and onPause, or through performAction, which runs them only while resumed. Error state
 * is a stream of optional errors: showError pushes one, and clearError or any reported dialog
 * dismissal pushes None.
 */
package com.solretia.weenergies.base

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R
import app.common.LoadingSpinnerViewModel
import com.solretia.weenergies.core.get
import app.data.live.RxLiveDataHost
import app.debug.DebugMenuDialog
import app.chart.ConfirmDialogFragment
import app.chart.ForcedUpgradeDialog
import com.solretia.weenergies.nativeModule
import com.solretia.weenergies.screens.error.FullScreenErrorType
import com.solretia.weenergies.screens.landing.FullScreenErrorDialogFragment
import com.solretia.weenergies.screens.landing.LandingActivity
import app.api.AuthSessionManager
import app.api.ConnectivityMonitor
import app.api.EnabledSource
import app.api.OnlineStatusSource
import app.api.ProfileSource
import app.common.hideKeyboard
import app.common.kodeinViewModelFactory
import app.common.resolveString
import com.solretia.weenergies.service.extensions.subscribeTo
import com.solretia.weenergies.service.extensions.toResourceId
import app.analytics.forwarding.MainView
import com.solretia.weenergies.view.ErrorAlertDialogFragment
import com.solretia.weenergies.view.WecToolbar
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import java.util.concurrent.TimeUnit
import p.b.value
import p.b.error
import r.a.Rx.J
import app.base.ErrorMessageState
import app.base.ErrorType
import app.base.uiModelSuccess

abstract class BaseActivity
    /**
     * JvmOverloads gives Java callers a no-argument constructor, in which needsLoggedInUser
     * defaults to true.
     */
    @JvmOverloads
    constructor(
        private val needsLoggedInUser: Boolean = true
    ) : AppCompatActivity(), RxLiveDataHost, KodeinAware, DialogInterface.OnDismissListener {

        // Kodein.lazy defers the bindings below until the container is first used, by which point
        // the activity's viewModelStore is available.
        override val kodein: Kodein = Kodein.lazy {
            extend(nativeModule())
            bind<ViewModelStore>() with singleton {
                this@BaseActivity.viewModelStore
            }

            // View models are obtained through this activity's ViewModelStore.
            val viewModelFactory: DKodeinAware.() -> LoggedInAndUpToDateStateViewModel = {
                val auth = instance<AuthSessionManager>()
                val onlineStatus = instance<OnlineStatusSource>()
                val settings = instance<MainView>()
                val store = instance<ProfileSource>()
                val config = instance<EnabledSource>()
                val token = instance<ConnectivityMonitor>()
                LoggedInAndUpToDateStateViewModel(
                    auth,
                    onlineStatus,
                    settings,
                    store,
                    config,
                    token,
                    this@BaseActivity.needsLoggedInUser
                )
            }
            // If kodeinViewModelFactory yields null, the activity's default factory is used
            // instead; ViewModelProvider then returns the store's existing instance when there is
            // one.
            bind<LoggedInAndUpToDateStateViewModel>() with provider {
                val factory = kodeinViewModelFactory(viewModelFactory)
                    ?: this@BaseActivity.defaultViewModelProviderFactory
                ViewModelProvider(this@BaseActivity.viewModelStore, factory)
                    .get(LoggedInAndUpToDateStateViewModel::class)
            }

            // initialDelayMillis and periodMillis are read only when this lambda runs, so a
            // subclass must set them before the spinner view model is first requested.
            val loadingSpinnerFactory: DKodeinAware.() -> LoadingSpinnerViewModel = {
                val scheduler = instance<Scheduler>(tag = "UI_SCHEDULER")
                val settings = instance<MainView>()
                LoadingSpinnerViewModel(scheduler, settings, this@BaseActivity.initialDelayMillis, this@BaseActivity.periodMillis)
            }
            bind<LoadingSpinnerViewModel>() with provider {
                val factory = kodeinViewModelFactory(loadingSpinnerFactory)
                    ?: this@BaseActivity.defaultViewModelProviderFactory
                ViewModelProvider(this@BaseActivity.viewModelStore, factory)
                    .get(LoadingSpinnerViewModel::class)
            }
            // Runs last, so a subclass's bindings are added after the ones above.
            configureKodein()
        }

        override val owner: LifecycleOwner
            get() = this

        open fun Kodein.Builder.configureKodein() {}

        // Handed to the loading spinner view model on creation.
        var initialDelayMillis : Long = 0
        // Handed to the loading spinner view model on creation.
        var periodMillis : Long = 0

        abstract val layoutResId: Int

        @JvmField
        @BindView(R.id.toolbar)
        var toolbar: WecToolbar? = null

        // Resolved from the container on first access, not when the activity is constructed.
        val loggedInAndUpToDateStateViewModel : LoggedInAndUpToDateStateViewModel by instance()

        private val inputProcessor = PublishProcessor.create<() -> Unit>()
        private val disposables = CompositeDisposable()

        // For example, LandingActivity gives "Landing"; a class with no simple name gives "???".
        val screenName : String by lazy {
            this::class.simpleName?.removeSuffix("Activity") ?: "???"
        }

        fun clearError() {
            // None marks "no error", which is how the UI is told to return to normal.
            loggedInAndUpToDateStateViewModel.stateSubject.onNext(None)
        }

        fun showError(error: ErrorType) {
            with(loggedInAndUpToDateStateViewModel){
                // Some(error) becomes the current state, and the analytics reporter is told that
                // an error was shown.
                stateSubject.onNext(Some(error))
                analyticsReporter.showError()
            }
        }

        // Shows the error only when the predicate holds; by default message states are skipped.
        fun showErrorIf(error: ErrorType, predicate: (ErrorType) -> Boolean = { error !is ErrorMessageState }) {
            // With the default predicate, an ErrorMessageState is ignored and any other ErrorType
            // is shown.
            if (predicate(error)) {
                showError(error)
            }
        }

        open fun navigateUp() {
            onBackPressed()
        }

        fun openLanding() {
            LandingActivity.start(this, parameter = true)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            e.f.a.c.a.f0(screenName, "Activity", "On Create")
            super.onCreate(savedInstanceState)
            // The layout must be set before ButterKnife.bind, because binding looks up the toolbar
            // view in it.
            setContentView(layoutResId)
            ButterKnife.bind(this)
            toolbar?.setNavigationOnClickListener { navigateUp() }
            // Starts with the soft keyboard hidden and lets the window resize when the keyboard
            // does appear.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val viewModel = loggedInAndUpToDateStateViewModel
            val deferrer = viewModel.loadingSubject

            // Maps "authenticated" to its negation, so a true value means the user is signed out
            // and the landing screen is opened; screens that need no logged-in user get a stream
            // that never emits.
            subscribeTo(deferrer.select {
                if (viewModel.needsLoggedInUser) {
                    viewModel.tokenService.observeAuthenticated().map { (!it).uiModelSuccess }
                } else {
                    Flowable.never<Either<ErrorType, Boolean>>()
                }
            }) { result ->
                when (result) {
                    is Either.Right -> {
                        if (result.b) {
                            LandingActivity.start(this)
                        }
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            // Every handler below follows the same pattern: Right shows UI for the value, and Left
            // goes to showError.
            subscribeTo(deferrer.select { confirmationDialog }) { result ->
                when (result) {
                    is Either.Right -> {
                        with(result.b){
                            ConfirmDialogFragment.newInstance(this@BaseActivity,
                                    title,
                                    message,
                                    positive
                                    ).show(supportFragmentManager, null)
                        }
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            subscribeTo(deferrer.select { noInternet }) { result ->
                when (result) {
                    is Either.Right -> {
                        val fragment = FullScreenErrorDialogFragment.Factory.create(FullScreenErrorType.NO_INTERNET)
                        // The subscription is added to disposables, so it is cleared on the next
                        // onPause; each emission from the dialog resets the error state.
                        disposables += fragment.value.subscribe { clearError() }
                        fragment.show(supportFragmentManager, "full_screen_error_dialog")
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            subscribeTo(deferrer.select { forcedUpgrade }) { result ->
                when (result) {
                    is Either.Right -> {
                        ForcedUpgradeDialog().show(supportFragmentManager, null)
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            subscribeTo(deferrer.select { maintenance }) { result ->
                when (result) {
                    is Either.Right -> {
                        val params = result.b
                        val type = FullScreenErrorType.MAINTENANCE
                        // These assignments change the shared MAINTENANCE value itself, so its
                        // title and body stay set for any later use of that type.
                        type.titleResource = params.title.toResourceId()
                        type.bodyResource = params.message.toResourceId()
                        val fragment = FullScreenErrorDialogFragment.Factory.create(type)
                        disposables += fragment.value.subscribe { clearError() }
                        fragment.show(supportFragmentManager, "full_screen_error_dialog")
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            subscribeTo(deferrer.select { generalError }) { result ->
                when (result) {
                    is Either.Right -> {
                        val error = result.b
                        val errorTitle = resolveString(error.title)
                        val errorMessage = resolveString(error.message)
                        val fragment = ErrorAlertDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("error_title", errorTitle)
                        bundle.putString("error_message", errorMessage)
                        // Builds the alert's arguments from the resolved title and message, with
                        // the try-again option turned off.
                        bundle.putBoolean("try_again", false)
                        fragment.arguments = bundle
                        fragment.show(supportFragmentManager, "GeneralErrorAlert")
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            subscribeTo(deferrer.select { unavailable }) { result ->
                when (result) {
                    is Either.Right -> {
                        val fragment = FullScreenErrorDialogFragment.Factory.create(FullScreenErrorType.UNAVAILABLE)
                        disposables += fragment.value.subscribe { clearError() }
                        fragment.show(supportFragmentManager, "full_screen_error_dialog")
                    }
                    is Either.Left -> showError(result.a)
                }
            }
        }

        // Relies on PublishProcessor, which drops items that have no subscriber, so an action
        // queued while the screen is paused is lost.
        fun queueAction(block: () -> Unit) {
            inputProcessor.onNext(block)
        }

        /** The name that the bindings hand a click's action by: [performAction]. */
        fun runAction(action: () -> Unit) = performAction(action)

        /** [performAction] under the name the legal screen's binding calls it by. */
        fun performClickAction(action: () -> Unit) = performAction(action)

        override fun onStart() {
            e.f.a.c.a.f0(screenName, "Activity", "On Start")
            super.onStart()
        }

        override fun onResume() {
            e.f.a.c.a.f0(screenName, "Activity", "On Resume")
            super.onResume()
            hideKeyboard()
            // This subscription exists only from onResume to onPause; each queued block is invoked
            // on the UI scheduler.
            disposables += inputProcessor
                    .J(500, TimeUnit.MILLISECONDS)
                    .observeOn(direct.instance<Scheduler>("UI_SCHEDULER"))
                    .subscribe { it.invoke() }
        }

        override fun onNewIntent(intent: Intent) {
            e.f.a.c.a.f0(screenName, "Activity", "On New Intent")
            super.onNewIntent(intent)
        }

        override fun onDestroy() {
            e.f.a.c.a.f0(screenName, "Activity", "On Destroy")

            super.onDestroy()
        }

        override fun onPause() {
            e.f.a.c.a.f0(screenName, "Activity", "On Pause")

            super.onPause()
            // clear rather than dispose, so the same CompositeDisposable can take new
            // subscriptions when the screen resumes.
            disposables.clear()
        }

        override fun onStop() {
            e.f.a.c.a.f0(screenName, "Activity", "On Stop")
            super.onStop()
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            // The toolbar's home item routes to navigateUp, but the superclass result is still
            // returned instead of true.
            if (item.itemId == android.R.id.home) {
                navigateUp()
            }
            return super.onOptionsItemSelected(item)
        }

        override fun onDismiss(dialog: DialogInterface) {
            // Any dismissal reported to this listener clears the current error.
            clearError()
        }

        override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            // The menu key opens the debug menu.
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                // The tag lookup keeps a second debug dialog from being stacked on one that is
                // already showing.
                if (supportFragmentManager.findFragmentByTag("DEBUG_DIALOG") == null) {
                    DebugMenuDialog().show(supportFragmentManager, "DEBUG_DIALOG")
                }

                // Returning true consumes the menu key even when the dialog was already open.
                return true
            }

            return super.onKeyDown(keyCode, event)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            e.f.a.c.a.f0(screenName, "Activity", "On Activity Result")
            super.onActivityResult(requestCode, resultCode, data)
        }
    

  /** Runs a user's action while the screen is resumed; a tap that lands after it paused is dropped. */
  fun performAction(action: () -> Unit) {
    // RESUMED is the highest lifecycle state, so this check passes only while the activity is
    // actually resumed.
    if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) action()
  }
}
