/*
 * Shows the storm mode intro screen with a title and body text built from the selected account,
 * and closes itself when the view model's action state emits a success. Kodein builds the view
 * model through a ViewModelProvider. onCreate then styles the status bar and wires three observed
 * streams to the views or to showError. Both text streams start from
 * accountsDataStore.selectAccount and differ only in the mappers applied. Every lifecycle override
 * reports to the Dynatrace Callback before calling super.
 */
package com.solretia.weenergies.screens.stormmode

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import butterknife.BindView
import com.dynatrace.android.callback.Callback
import com.solretia.weenergies.accounts.selectAccount
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import app.bill.breakdown2.IntroTextMapper
import app.bill.breakdown2.OnboardingCardMapper
import app.bill.breakdown2.TextPassThroughMapper
import com.solretia.weenergies.ui.extensions.applyOpaqueStatusBar
import com.solretia.weenergies.ui.extensions.applyTransparentStatusBar
import com.solretia.weenergies.ui.extensions.observeWith
import app.common.resolveText
import app.common.viewModelFactory
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.Text
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
* Intro screen shown before storm mode.
*/
class StormModeIntroActivity : ViewModelActivity<StormModeIntroViewModel>() {

  override val layoutResId: Int = R.layout.storm_mode_intro_screen

  /**
   * Resolved lazily through the provider binding in configureKodein, so it comes from this
   * activity's ViewModelStore and the same instance is returned while that store lives.
   */
  override val viewModel: StormModeIntroViewModel by instance()

  /**
   * Holds this activity from field initialisation, but is only attached in onCreate, after
   * super.onCreate.
   */
  private val loadingSpinner = LoadingSpinnerDecorator(this)


  override fun Kodein.Builder.configureKodein() {
    val factory: DKodeinAware.() -> StormModeIntroViewModel = {
      // true only for flavors other than "we" and "wps"
      val instantWithdrawalsEnabled = "wps" != "we" && "wps" != "wps"
      StormModeIntroViewModel(instance(), instance(), instance(), instantWithdrawalsEnabled)
    }

    bind<StormModeIntroViewModel>() with provider {
      // When viewModelFactory returns null, the activity's default factory is used instead.
      val viewModelFactory = viewModelFactory(factory)
          ?: this@StormModeIntroActivity.defaultViewModelProviderFactory
      ViewModelProvider(this@StormModeIntroActivity.viewModelStore, viewModelFactory)
          .get(StormModeIntroViewModel::class)
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    Callback.onCreate(this)
    super.onCreate(savedInstanceState)
    loadingSpinner.attach()


    val style: StatusBarStyle = StatusBarStyle.GRAY_ALMOST_WHITE
    // The style is fixed to GRAY_ALMOST_WHITE, so this branch runs on API 23 and above only. Since
    // that style is not TRANSPARENT, it always ends in applyOpaqueStatusBar.
    if (Build.VERSION.SDK_INT >= 23 && style != StatusBarStyle.USE_ACTIVITY_STYLE) {
      window.statusBarColor = ContextCompat.getColor(this, R.color.gray_almost_white)
      // keep the system UI flags across the window flag change
      val systemUiVisibility = window.decorView.systemUiVisibility
      // statusBarColor only takes effect when the translucent status flag is cleared and the
      // window draws the system bar backgrounds.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.decorView.systemUiVisibility = systemUiVisibility
      if (style == StatusBarStyle.TRANSPARENT) {
        applyTransparentStatusBar()
      } else {
        applyOpaqueStatusBar()
      }
    }

    @Suppress("UNCHECKED_CAST")
    val titleText = viewModel.getOrCreateBinding("Title text") {
      PublisherLiveData(Flowable.defer {
        viewModel.accountsDataStore.selectAccount(viewModel.loadingSpinnerViewModel)
            .map(OnboardingCardMapper)
      })
    } as PublisherLiveData<UIModelResult<Text>>
    // A Right value is resolved to a string for the title, and a Left value goes to showError.
    observeWith(titleText) { result ->
      when (result) {
        is Either.Right -> titleView.text = resolveText(result.b)
        is Either.Left -> showError(result.a)
      }
    }

    @Suppress("UNCHECKED_CAST")
    val bodyText = viewModel.getOrCreateBinding("Body text") {
      // The account passes through IntroTextMapper, which is given the view model, and then
      // through TextPassThroughMapper.
      PublisherLiveData(Flowable.defer {
        viewModel.accountsDataStore.selectAccount(viewModel.loadingSpinnerViewModel)
            .map(IntroTextMapper(viewModel))
            .map(TextPassThroughMapper)
      })
    } as PublisherLiveData<UIModelResult<Text>>
    observeWith(bodyText) { result ->
      when (result) {
        is Either.Right -> bodyView.text = resolveText(result.b)
        is Either.Left -> showError(result.a)
      }
    }

    // Any Right emission closes the screen whatever its value, while a Left keeps it open and
    // shows the error.
    observeWith(viewModel.actionState.select { actions }) { result ->
      when (result) {
        is Either.Right -> finish()
        is Either.Left -> showError(result.a)
      }
    }
  }

  /**
   * Filled by ButterKnife binding, and reading either view before that throws
   * UninitializedPropertyAccessException.
   */
  @BindView(R.id.title) lateinit var titleView: TextView
  @BindView(R.id.body) lateinit var bodyView: TextView

  override fun onPause() { Callback.onPause(this); super.onPause() }

  override fun onPostCreate(savedInstanceState: Bundle?) { Callback.onPostCreate(this); super.onPostCreate(savedInstanceState) }

  override fun onPostResume() { Callback.onPostResume(this); super.onPostResume() }

  override fun onStop() { Callback.onStop(this); super.onStop() }

  override fun onDestroy() { Callback.onDestroy(this); super.onDestroy() }

  override fun onResume() { Callback.onResume(this); super.onResume() }

  override fun onStart() { Callback.onStart(this); super.onStart() }

  override fun onRestart() { Callback.onRestart(this); super.onRestart() }

}
