/*
 * Fills a prompt screen for general notification onboarding from account card data. One binding,
 * keyed by a string, wraps a deferred Single. It zips the card states and the card state summary
 * from the accounts data store, combines them through resultZipper with the aliased
 * NotificationPromptFactory, shows the loading spinner while it runs, and maps the outcome with
 * PromptResultMapper. Right parameters go to a PromptScreenViewDecorator and Left errors to
 * showError.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.view.View
import app.onboarding.notifications.BaseNotificationFragment
import app.onboarding.notifications.GeneralNotificationsViewModel
import app.onboarding.notifications.NotificationPromptFactory as LaunchPaymentAmountUiModel
import app.onboarding.notifications.PromptResultMapper
import app.analytics.observeResult
import app.analytics.resultZipper
import app.analytics.startWithLoading
import app.data.live.SingleLiveData
import app.common.CardStateLookup
import arrow.core.Either
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.wecenergygroup.wps.R
import io.reactivex.Single
import org.kodein.di.generic.instance
import app.base.ErrorType

class NotificationOnboardingGeneralFragment: BaseNotificationFragment<GeneralNotificationsViewModel>() {
  override val layoutId = R.layout.base_prompt_screen

  override val viewModel: GeneralNotificationsViewModel by kodein.instance()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val vm = viewModel
    val paymentAmount = vm.getOrCreateBinding("Prompt screen parameters") {
      // Single.defer means neither card lookup runs until the binding is subscribed.
      SingleLiveData(Single.defer {
        val amountSingle = Single.zip(
            CardStateLookup.cardStates(vm.accountsDataStore),
            CardStateLookup.cardStateSummary(vm.accountsDataStore),
            Either.resultZipper(LaunchPaymentAmountUiModel)
        )
        amountSingle.startWithLoading(vm.loadingSpinnerViewModel).map(PromptResultMapper)
      })
    } as SingleLiveData<Either<ErrorType, PromptScreenViewDecorator.Parameters>>
    observeResult(paymentAmount) { result ->
      when (result) {
        is Either.Right -> promptDecorator.applyParameters(result.b)
        is Either.Left -> showError(result.a)
      }
    }
  }

  /**
   * A property initializer runs while the fragment is constructed, before onViewCreated, so the
   * decorator exists before the observer calls applyParameters.
   */
  private val promptDecorator = PromptScreenViewDecorator(this)
}
