/*
 * Gives dialog fragments the same lifecycle skeleton as the plain fragment base. Callbacks report
 * to CardStateLookup under logTag, onCreateView inflates layoutId and binds ButterKnife fields,
 * and posted blocks reach a subscriber only through the one made in onResume. On top of that, it
 * builds a plain Dialog with a transparent window background and forwards dismissals to a host
 * activity that listens for them. In onStart it writes the status bar colour, icon contrast and
 * transparency straight onto the activity window. Back navigation is fixed to the activity's
 * onBackPressed, with no overridable hook.
 */
package com.solretia.weenergies.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.base.ErrorType
import app.common.ButtonStyle
import app.common.KodeinInjector
import app.analytics.addDisposable
import app.common.clearTransparentStatusBar
import app.analytics.lazyValue
import app.common.requestTransparentStatusBar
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

abstract class BaseLayoutDialogFragment : DialogFragment(), KodeinAware {

  final override val kodein: Kodein = KodeinInjector.inject(this, this) { configureKodein() }
  private val tagName by lazyValue { this::class.simpleName?.removeSuffix("Fragment") ?: "???" }
  private var unbinder: Unbinder? = null
  open val statusBarStyle: ButtonStyle = ButtonStyle.USE_ACTIVITY_STYLE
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

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // A bare Dialog with this fragment's theme; clearing the window background to transparent lets
    // only the inflated layout's own background show.
    val dialog = Dialog(requireContext(), theme)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    return dialog
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    CardStateLookup.log(logTag, "Fragment", "On Create View")
    return inflater.inflate(layoutId, container, false).apply {
      unbinder = ButterKnife.bind(this@BaseLayoutDialogFragment, this)
      toolbar?.let { toolbar ->
        toolbar.setNavigationOnClickListener { v ->
          // The click is reported to the tracker around the navigation itself
          AnalyticsTracker.enter(AnalyticsTracker.Event.Clicked, v)
          try {
            requireActivity().onBackPressed()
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

  override fun onDismiss(dialog: DialogInterface) {
    // super runs first, and then the host activity is told as well when it implements
    // OnDismissListener; any other host gets no extra callback.
    super.onDismiss(dialog)
    (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
  }

  @CallSuper
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> requireActivity().onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  @CallSuper
  override fun onPause() {
    CardStateLookup.log(logTag, "Fragment", "On Pause")
    super.onPause()
    // Pairs with onResume: the subscription added there sits in disposables, and d is applied to
    // that container on every pause.
    disposables.d()
  }

  @CallSuper
  override fun onResume() {
    CardStateLookup.log(logTag, "Fragment", "On Resume")
    super.onResume()
    disposables.addDisposable(
      blockProcessor
        .J(500L, TimeUnit.MILLISECONDS)
        .w(direct.instance<Scheduler>("UI_SCHEDULER"))
        .subscribe { it.invoke() }
    )
  }

  @SuppressLint("PrivateResource")
  @CallSuper
  override fun onStart() {
    CardStateLookup.log(logTag, "Fragment", "On Start")
    val style = statusBarStyle
    // Nothing is changed below API 23 or for USE_ACTIVITY_STYLE, which leaves the activity's own
    // status bar as it is.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && style != ButtonStyle.USE_ACTIVITY_STYLE) {
      requireActivity()
        .window
        .apply {
          statusBarColor =
            ContextCompat.getColor(
              requireContext(), when (style.ordinal) {
                0 -> R.color.white
                1 -> R.color.brand_primary
                2 -> R.color.transparent
                3 -> 0
                4 -> R.color.gray_almost_white
                else -> throw NoWhenBranchMatchedException()
              }
            )
          // Only LIGHT sets the light-status-bar flag, which asks for dark icons, and every other
          // style clears it; the or and and-not masks keep all other flags in systemUiVisibility
          // intact.
          decorView.systemUiVisibility = decorView.systemUiVisibility
            .let { currentFlags ->
              when (style) {
                ButtonStyle.LIGHT -> currentFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else -> currentFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
              }
            }
        }
      // TRANSPARENT asks for the transparent status bar; every other explicit style clears it.
      when (style) {
        ButtonStyle.TRANSPARENT -> requireActivity().requestTransparentStatusBar()
        else -> requireActivity().clearTransparentStatusBar()
      }
    }
    super.onStart()
  }

  @CallSuper
  override fun onStop() {
    CardStateLookup.log(logTag, "Fragment", "On Stop")
    super.onStop()
  }


  protected fun showError(error: ErrorType) {
    (activity as? BaseActivity)?.showError(error)
  }

  protected val logTag: String
    get() = tagName

  @JvmField
  @BindView(R.id.toolbar)
  var toolbar: Toolbar? = null

  /**
   * A PublishProcessor does not buffer, so blocks posted before the first onResume have no
   * subscriber and are lost.
   */
  private val blockProcessor = PublishProcessor.create<() -> Unit>()
  private val disposables = CompositeDisposable()

  fun post(block: () -> Unit) {
    blockProcessor.onNext(block)
  }

  companion object {
    const val ZERO = 0
  }

  /** Runs a user's action while the screen is resumed; a tap that lands after it paused is dropped. */
  fun performAction(action: () -> Unit) {
    // RESUMED is the highest lifecycle state, so the action either runs immediately on the
    // caller's thread or is dropped.
    if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) action()
  }

  /** [performAction] under the name the dialogs' bindings call it by. */
  fun postAction(action: () -> Unit) = performAction(action)

  /** [performAction] under the name the arrangement's decline dialog binding calls it by. */
  fun runDialogAction(action: () -> Unit) = performAction(action)
}
