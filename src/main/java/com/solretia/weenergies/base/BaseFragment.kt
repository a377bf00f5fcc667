/*
 * Gives subclass fragments a shared lifecycle skeleton. Each lifecycle callback reports its step
 * to CardStateLookup under logTag. onCreateView inflates layoutId, binds the ButterKnife fields
 * and wires the toolbar's navigation button to navigateBack, and onStart hands statusBarStyle to
 * FooterTextBinder. Blocks given to post travel through blockProcessor, which onResume subscribes
 * to and which is tied to disposables, so delivery follows the resumed window. Subclasses supply
 * layoutId, may add Kodein bindings through configureKodein, and may free view references in
 * releaseViews.
 */
package com.solretia.weenergies.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.ErrorType
import app.common.ButtonStyle
import app.common.FooterTextBinder
import app.common.KodeinInjector
import app.analytics.addDisposable
import app.analytics.lazyValue
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.wecenergygroup.wps.R
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import support.analytics.AnalyticsTracker
import app.common.CardStateLookup
import r.a.Rx.J
import r.a.Rx.d
import r.a.Rx.w

abstract class BaseFragment : Fragment(), KodeinAware {

  final override val kodein: Kodein = KodeinInjector.inject(this, this) { configureKodein() }
  /**
   * Class name with a trailing Fragment removed, e.g. HomeFragment gives Home; an anonymous
   * subclass has no simple name and gets ???.
   */
  private val tagName by lazyValue { this::class.simpleName?.removeSuffix("Fragment") ?: "???" }
  private var unbinder: Unbinder? = null
  open val statusBarStyle: ButtonStyle = ButtonStyle.USE_ACTIVITY_STYLE
  protected val logTag: String
    get() = tagName
  /**
   * A PublishProcessor keeps nothing, so a block posted while no subscriber exists, e.g. before
   * the first onResume, is never run.
   */
  private val blockProcessor = PublishProcessor.create<() -> Unit>()
  private val disposables = CompositeDisposable()

  protected open fun Kodein.Builder.configureKodein() {
    //noop
  }

  @Suppress("MemberVisibilityCanBePrivate")
  @get:LayoutRes
  abstract val layoutId: Int

  @CallSuper
  override fun onAttach(context: Context) {
    CardStateLookup.log(logTag, "Fragment", "On Attach")
    super.onAttach(context)
  }

  @CallSuper
  override fun onCreate(savedInstanceState: Bundle?) {
    CardStateLookup.log(logTag, "Fragment", "On Create")
    super.onCreate(savedInstanceState)
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    CardStateLookup.log(logTag, "Fragment", "On Create View")
    return inflater.inflate(layoutId, container, false).apply {
      // Fills the @BindView fields such as toolbar; the Unbinder is kept so onDestroy can release
      // them.
      unbinder = ButterKnife.bind(this@BaseFragment, this)
      toolbar?.let { toolbar ->
        toolbar.setNavigationOnClickListener { v ->
          // The click is reported to the tracker around the navigation itself
          AnalyticsTracker.enter(AnalyticsTracker.Event.Clicked, v)
          // exit is called on both success and failure so every enter is matched, and the
          // throwable is rethrown unchanged.
          try {
            navigateBack()
            AnalyticsTracker.exit(AnalyticsTracker.Event.Clicked)
          } catch (e: Throwable) {
            AnalyticsTracker.exit(AnalyticsTracker.Event.Clicked)
            throw e
          }
        }
      }
    }
  }

  @CallSuper
  override fun onDestroy() {
    CardStateLookup.log(logTag, "Fragment", "On Destroy")
    unbinder?.unbind()
    super.onDestroy()
  }

  @CallSuper
  override fun onDestroyView() {
    CardStateLookup.log(logTag, "Fragment", "On Destroy View")
    super.onDestroyView()
    // Runs after super.onDestroyView so subclasses clear view references once the view is gone;
    // the ButterKnife fields stay bound until onDestroy.
    releaseViews()
  }

  protected open fun releaseViews() {
    //noop
  }

  @CallSuper
  override fun onDetach() {
    CardStateLookup.log(logTag, "Fragment", "On Detach")
    super.onDetach()
  }

  @CallSuper
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The Up arrow goes through navigateBack, but super's result is still returned, so this
      // method does not itself mark the item as handled.
      android.R.id.home -> navigateBack()
    }
    return super.onOptionsItemSelected(item)
  }

  @CallSuper
  override fun onPause() {
    CardStateLookup.log(logTag, "Fragment", "On Pause")
    super.onPause()
    disposables.d()
  }

  @CallSuper
  override fun onResume() {
    CardStateLookup.log(logTag, "Fragment", "On Resume")
    super.onResume()
    // A new subscription is added on each resume: posted blocks pass through J with 500 ms and w
    // with the UI_SCHEDULER Scheduler, then each is invoked.
    disposables.addDisposable(
      blockProcessor
        .J(500L, TimeUnit.MILLISECONDS)
        .w(direct.instance<Scheduler>("UI_SCHEDULER"))
        .subscribe { it.invoke() }
    )
  }

  @CallSuper
  override fun onStart() {
    CardStateLookup.log(logTag, "Fragment", "On Start")
    FooterTextBinder.setStatusBarStyle(this, statusBarStyle)
    super.onStart()
  }

  @CallSuper
  override fun onStop() {
    CardStateLookup.log(logTag, "Fragment", "On Stop")
    super.onStop()
  }


  fun showError(error: ErrorType) {
    (activity as? BaseActivity)?.showError(error)
  }

  /**
   * Open so a subclass can replace back navigation for both the toolbar button and the Up item;
   * requireActivity throws if the fragment is detached.
   */
  protected open fun navigateBack() = requireActivity().onBackPressed()

  fun post(block: () -> Unit) {
    blockProcessor.onNext(block)
  }

  @JvmField
  @BindView(R.id.toolbar)
  var toolbar: Toolbar? = null

  companion object {
    const val ZERO = 0
  }

  /** Runs a user's action while the screen is resumed; a tap that lands after it paused is dropped. */
  fun performAction(action: () -> Unit) {
    // RESUMED is the highest lifecycle state, so the action either runs right away on the caller's
    // thread or is dropped.
    if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) action()
  }

  /** [performAction] under the name the views' bindings call it by. */
  fun runAction(action: () -> Unit) = performAction(action)

  /** [performAction] under the name the Settings tab's binding calls it by. */
  fun runClickAction(action: () -> Unit) = performAction(action)
}
