/*
 * Debug screen that lists the app's log files as radio buttons, shows the selected log's lines,
 * tints the active log's button red and opens a share chooser for log URIs. onCreate adds one
 * button per log and forwards each selection to the view model's loadLog. onStart then, only once
 * per activity instance, observes four view-model bindings, fetched or created by key. Every
 * lifecycle callback is logged before its super call.
 */
package com.solretia.weenergies.screens.debug

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.ErrorType
import app.base.ViewModelActivity
import app.base.uiModelSuccess
import app.data.live.ObservableLiveData
import app.data.live.SingleLiveData
import com.solretia.weenergies.utils.obtain
import app.monitoring.ActivityLifecycleLogger
import app.logs.ui.StringListAdapter
import app.screens.logs.ViewLogsViewModel
import app.common.kodeinViewModelFactory
import app.analytics.observe as observeLiveData
import arrow.core.Either
import butterknife.BindView
import com.wecenergygroup.wps.R
import io.reactivex.Observable
import io.reactivex.Single
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ViewLogsActivity : ViewModelActivity<ViewLogsViewModel>(false) {

    override val layoutResId = R.layout.activity_view_logs

    override fun Kodein.Builder.configureKodein() {
        // Builds the view model from an untagged instance and the instance tagged "IO_SCHEDULER".
        val factory: DKodeinAware.() -> ViewLogsViewModel = {
            ViewLogsViewModel(instance(), instance("IO_SCHEDULER"))
        }
        // The view model lives in this activity's ViewModelStore; Kodein only supplies its dependencies.
        bind<ViewLogsViewModel>() with provider {
            val owner: ViewModelStoreOwner = this@ViewLogsActivity
            // Falls back to the activity's default factory when kodeinViewModelFactory returns
            // null.
            val providerFactory = kodeinViewModelFactory(factory)
                ?: this@ViewLogsActivity.defaultViewModelProviderFactory
            // Taking the view model from this activity's ViewModelStore gives back any instance
            // already stored there instead of building a new one.
            ViewModelProvider(owner.viewModelStore, providerFactory).obtain(ViewLogsViewModel::class)
        }
    }

    /**
     * Resolved through the provider binding above.
     */
    override val viewModel: ViewLogsViewModel by kodein.instance()

    @BindView(R.id.logFileSelector)
    lateinit var logFileSelector: RadioGroup

    @BindView(R.id.logList)
    lateinit var logList: RecyclerView

    private val logAdapter = StringListAdapter()

    /**
     * onStart runs again after every stop, so this flag keeps the observers from being added
     * twice.
     */
    private var observersAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleLogger.onCreate(this)
        super.onCreate(savedInstanceState)

        // Each button's id is its child index, from 0. The check listener passes that id to
        // loadLog, and the active-log observer uses it with getChildAt. With logCount 0 no buttons
        // are added.
        for (i in 0 until viewModel.logCount) {
            val button = RadioButton(this)
            button.id = i
            logFileSelector.addView(button)
        }
        // RadioGroup.check() also fires this listener, so a selection pushed by the selected-log
        // observer also calls loadLog.
        logFileSelector.setOnCheckedChangeListener { _, checkedId ->
            viewModel.loadLog(checkedId)
        }

        logList.adapter = logAdapter
        // The whole list is replaced on each update, so item animations are turned off.
        logList.itemAnimator = null
    }

    override fun onStart() {
        ActivityLifecycleLogger.onStart(this)
        super.onStart()

        if (observersAdded) return
        observersAdded = true

        val model = viewModel

        @Suppress("UNCHECKED_CAST")
        val logResult = model.getOrCreateBinding("log") {
            ObservableLiveData(Observable.defer { model.logs.map { it.uiModelSuccess } })
        } as ObservableLiveData<Either<ErrorType, List<String>>>
        observeLiveData(logResult) { result ->
            when (result) {
                is Either.Right -> {
                    // Replaces all lines, then scrolls to the last one, so 50 lines end at
                    // position 49.
                    logAdapter.items = result.b
                    logAdapter.notifyDataSetChanged()
                    logList.scrollToPosition(logAdapter.itemCount - 1)
                }
                is Either.Left -> showError(result.a)
            }
        }

        @Suppress("UNCHECKED_CAST")
        val selectedLogResult = model.getOrCreateBinding("check-log") {
            ObservableLiveData(Observable.defer { model.distinctSelectedLog.map { it.uiModelSuccess } })
        } as ObservableLiveData<Either<ErrorType, Int>>
        // Checks the button whose id equals the emitted index.
        observeLiveData(selectedLogResult) { result ->
            when (result) {
                is Either.Right -> logFileSelector.check(result.b)
                is Either.Left -> showError(result.a)
            }
        }

        @Suppress("UNCHECKED_CAST")
        val activeLogResult = model.getOrCreateBinding("active-log") {
            // A Single, so this binding delivers one current log index.
            SingleLiveData(Single.defer { model.currentLogIndex.map { it.uiModelSuccess } })
        } as SingleLiveData<Either<ErrorType, Int>>
        observeLiveData(activeLogResult) { result ->
            when (result) {
                is Either.Right -> {
                    // Works because button ids and child indexes match, so index 2 tints the third
                    // button.
                    val view = logFileSelector.getChildAt(result.b) as RadioButton
                    view.buttonTintList = ColorStateList.valueOf(Color.RED)
                }
                is Either.Left -> showError(result.a)
            }
        }

        @Suppress("UNCHECKED_CAST")
        val shareResult = model.getOrCreateBinding("share-log") {
            ObservableLiveData(Observable.defer { model.uris.map { it.uiModelSuccess } })
        } as ObservableLiveData<Either<ErrorType, Uri>>
        observeLiveData(shareResult) { result ->
            when (result) {
                is Either.Right -> {
                    // Sends the URI as EXTRA_STREAM with a plain-text type.
                    val link = Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_STREAM, result.b)
                        .setType("text/plain")
                    // Lets the user pick the app that receives the log.
                    val shareIntent = Intent.createChooser(link, "Share logs to...")
                    startActivity(shareIntent)
                }
                is Either.Left -> showError(result.a)
            }
        }
    }

    override fun onDestroy() {
        // Logged before super, as in the other lifecycle overrides below.
        ActivityLifecycleLogger.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleLogger.onPause(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleLogger.onPostCreate(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        ActivityLifecycleLogger.onPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        ActivityLifecycleLogger.onRestart(this)
        super.onRestart()
    }

    override fun onResume() {
        ActivityLifecycleLogger.onResume(this)
        super.onResume()
    }

    override fun onStop() {
        ActivityLifecycleLogger.onStop(this)
        super.onStop()
    }

    companion object
}
