/*
 * Binds a bill-threshold text field and a positive button to a DollarThresholdViewModel. On view
 * creation the field gets a DigitsMask. Two bindings are fetched or created from the view model
 * under string keys and observed: Right values set the field text or the button's enabled state,
 * and Left values go to showError. refreshThreshold is then called to start the first load, and it
 * runs again when the keyboard closes on a near-empty field.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.onboarding.notifications.BaseNotificationFragment
import app.onboarding.notifications.DollarThresholdViewModel
import app.ui.extensions.attachFormatter as applyMask
import app.analytics.observeResult
import app.core.main.ui.extensions.setResourceText
import app.common.DigitsMask
import app.common.ResourceText
import app.data.live.PublisherLiveData
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.view.KeyboardDismissListenerEditText
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import app.base.ErrorType

class NotificationOnboardingBillLimitFragment: BaseNotificationFragment<DollarThresholdViewModel>() {
  override val layoutId = R.layout.activity_notification_settings_bill

  @BindView(R.id.notification_settings_header_input)
  lateinit var inputView: KeyboardDismissListenerEditText

  @BindView(R.id.notification_settings_bill_positive)
  lateinit var positiveButton: Button

  override val viewModel: DollarThresholdViewModel by kodein.instance()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    inputView.applyMask(DigitsMask)

    // An empty or single-character input reloads the threshold when the keyboard is dismissed.
    inputView.setKeyboardDismissedListener {
      val vm = viewModel
      if (inputView.text.toString().length <= 1) {
        vm.refreshThreshold()
      }
    }

    val vm = viewModel

    val input = vm.getOrCreateBinding("Input text") {
      // Flowable.defer reads vm.thresholdAmount only when the publisher is subscribed, not when
      // this binding is built.
      PublisherLiveData(Flowable.defer { vm.thresholdAmount })
    } as PublisherLiveData<Either<ErrorType, ResourceText>>
    observeResult(input) { result ->
      when (result) {
        is Either.Right -> inputView.setResourceText(result.b)
        is Either.Left -> showError(result.a)
      }
    }

    val enabled = vm.getOrCreateBinding("Button enabled") {
      // Deferred in the same way, so vm.thresholdEnabled is read on subscription.
      PublisherLiveData(Flowable.defer { vm.thresholdEnabled })
    } as PublisherLiveData<Either<ErrorType, Boolean>>
    observeResult(enabled) { result ->
      when (result) {
        is Either.Right -> positiveButton.isEnabled = result.b
        is Either.Left -> showError(result.a)
      }
    }

    // Called last, after both observers are attached, so the load starts with the field and button
    // already listening.
    vm.refreshThreshold()
  }
}
