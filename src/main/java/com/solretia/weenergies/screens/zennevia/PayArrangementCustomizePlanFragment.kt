/*
 * Runs the screen where a user customizes a payment arrangement by entering a down payment and a
 * monthly installment amount in two currency fields. When the keyboard is dismissed, each field's
 * text is parsed and pushed into a processor on the shared `PayArrangementEnrollmentViewModel`.
 * `onViewCreated` turns the view model's streams into LiveData under string keys and observes them
 * to fill labels, show inline errors and toggle enabled states. Typed values reach the view model,
 * and its derived results come back through these observers. The bindings are observed before the
 * keyboard listeners are attached, so results are watched before any input is sent.
 */
package com.solretia.weenergies.screens.zennevia

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.addDisposable
import com.solretia.weenergies.extensions.common.applyInputFormat
import app.analytics.observeResult
import app.common.resolveString
import app.common.resolveText
import app.analytics.toBiFunction
import app.analytics.toFunction3
import app.common.CurrencyFormat
import com.solretia.weenergies.utils.StatusBarStyle
import app.common.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.KeyboardDismissListenerEditText
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.generic.instance
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Locale
import app.base.ErrorType
import app.common.ResourceText
import app.zennevia.*

class PayArrangementCustomizePlanFragment : ViewModelFragment() {
  // These views are lateinit, so reading any of them before the layout is bound throws
  // `UninitializedPropertyAccessException`.
  @BindView(R.id.pay_arrangement_customize_amount_error) lateinit var amountErrorView: TextView
  @BindView(R.id.pay_arrangement_customize_amount) lateinit var amountView: KeyboardDismissListenerEditText
  @BindView(R.id.pay_arrangement_customize_balance) lateinit var balance: TextView
  @BindView(R.id.pay_arrangement_customize_down_payment_error) lateinit var downPaymentErrorView: TextView
  @BindView(R.id.pay_arrangement_customize_down_payment_minimum) lateinit var downPaymentMinView: TextView
  @BindView(R.id.pay_arrangement_customize_down_payment) lateinit var downPaymentView: KeyboardDismissListenerEditText
  @BindView(R.id.pay_arrangement_customize_count) lateinit var paymentCountView: TextView
  @BindView(R.id.pay_arrangement_customize_remainder_prompt) lateinit var remainingBalancePromptView: HtmlTextView
  @BindView(R.id.pay_arrangement_customize_remaining_balance) lateinit var remainingBalanceView: TextView
  @BindView(R.id.pay_arrangement_customize_scroll_container) lateinit var scrollContainer: ScrollView
  @BindView(R.id.pay_arrangement_customize_button) lateinit var selectPlanButton: Button
  // These four properties have no initializer here; the `init` block assigns them, which Kotlin
  // requires for definite assignment.
  override val layoutId: Int
  // Resolved from Kodein through the `instance()` delegate, so the view model is looked up when
  // first accessed rather than at construction.
  override val viewModel: PayArrangementEnrollmentViewModel by instance()
  override val statusBarStyle: StatusBarStyle
  private val currencyFormat: NumberFormat
  override fun releaseViews() {}
  override fun onDestroyView() {
    super.onDestroyView()
  }

  // Undoes the inline error state set by the down payment error branch in `onViewCreated`: it
  // turns off the activated flag, then hides and empties the message.
  private fun clearDownPaymentError() {
    downPaymentView.isActivated = false
    downPaymentErrorView.visibility = View.GONE
    downPaymentErrorView.text = ""
  }

  // Same reset for the monthly amount field, undoing what the monthly payment error branch sets.
  private fun clearAmountError() {
    amountView.isActivated = false
    amountErrorView.visibility = View.GONE
    amountErrorView.text = ""
  }

  fun onAmountKeyboardDismissed() {
    // A US currency NumberFormat expects text such as "$1,250.00", which gives 1250.0. Text it
    // cannot parse from the start gives null.
    val number = currencyFormat.parse(amountView.text.toString(), ParsePosition(0))
    // When parsing fails, nothing reaches the view model, but the keyboard is still hidden below.
    val i = number?.toDouble()
    if (i != null) {
      val installmentAmount: Double = i
      // The processor is fed first, so the monthly payment binding rewrites the field with the
      // formatted amount. `calculateInstallments` then runs with the same value.
      viewModel.installmentAmountProcessor.onNext(Either.Right(installmentAmount))
      viewModel.calculateInstallments(installmentAmount)
    }
    hideKeyboard()
  }

  fun onDownPaymentKeyboardDismissed() {
    // Parsed the same way as the monthly amount; unparseable text leaves the view model untouched.
    val number = currencyFormat.parse(downPaymentView.text.toString(), ParsePosition(0))
    val i = number?.toDouble()
    if (i != null) {
      val amountPaid: Double = i
      // The new down payment goes into its processor, which drives the down payment field, the
      // error stream and the streams derived from it.
      viewModel.downPaymentProcessor.onNext(Either.Right(amountPaid))
      // Recalculate once the current installment amount is known
      addDisposable(
          viewModel.disposables,
          viewModel.installmentAmountProcessor.firstOrError()
              .subscribeBy(onSuccess = AmountResultConsumer(viewModel))
      )
    }
    // Runs whether or not parsing succeeded. It scrolls the remaining balance into view, then
    // moves focus to the monthly amount field as the next input.
    scrollContainer.smoothScrollTo(0, remainingBalanceView.top)
    amountView.requestFocus()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // `SOFT_INPUT_ADJUST_PAN` pans the window to keep the focused field visible, instead of
    // resizing the layout when the keyboard opens.
    requireActivity().window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    )
    val backingData = viewModel
    // Each binding is requested from the view model under a string key. The lambda supplies its
    // LiveData, and the result is cast to the expected type. `defer` builds the Rx source only
    // when it is subscribed.
    val accountBalanceLiveData = backingData.getOrCreateBinding(
        "Account Balance") {
      SingleLiveData(
          Single.defer { backingData.balance.firstOrError().map(AmountToMoneyMapper) }
      )
    } as SingleLiveData<UIModelResult<ResourceText>>
    observeResult(accountBalanceLiveData) { it: UIModelResult<ResourceText> ->
      when (it) {
        is Either.Right -> {
          balance.text = resolveText(
              this, it.b
          )
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }
    val minDownPaymentLabelLiveData = backingData.getOrCreateBinding(
        "Down Payment Minimum Label") {
      PublisherLiveData(
          Flowable.defer { backingData.downPaymentMinimum.map(MinimumDownPaymentResultMapper) }
      )
    } as PublisherLiveData<UIModelResult<ResourceText>>
    observeResult(minDownPaymentLabelLiveData) { it: UIModelResult<ResourceText> ->
      when (it) {
        is Either.Right -> {
          downPaymentMinView.text = resolveText(
              this, it.b
          )
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }
    val amountPaidLiveData = backingData.getOrCreateBinding(
        "Down Payment value") {
      PublisherLiveData(
          Flowable.defer { backingData.downPaymentProcessor.map(AmountFormatMapper) })
    } as PublisherLiveData<UIModelResult<ResourceText>>
    observeResult(amountPaidLiveData) { it: UIModelResult<ResourceText> ->
      when (it) {
        is Either.Right -> {
          downPaymentView.setText(
              resolveText(this, it.b),
              TextView.BufferType.EDITABLE
          )
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }
    // Only down payment range errors are shown inline under the field. A `Right` clears them, and
    // any other error clears the inline message and falls back to `showError`.
    val amountPaidErrorLiveData = backingData.getOrCreateBinding(
        "Down Payment Error",
        {
          PublisherLiveData(
              Flowable.defer { backingData.downPaymentError }
          )
        }) as PublisherLiveData<UIModelResult<Unit>>
    observeResult(amountPaidErrorLiveData) { it: UIModelResult<Unit> ->
      when (it) {
        is Either.Right -> {
          clearDownPaymentError()
        }
        is Either.Left -> {
          val error = it.a
          // The small-amount error is matched by equality, the large-amount one by type. Both mark
          // the field activated and show the message resolved from `getMessage()`.
          if ((error == ErrorType.ZenneViaDownPaymentSmallError)
              || error is ErrorType.ZenneViaDownPaymentLargeError) {
            downPaymentView.isActivated = true
            downPaymentErrorView.text = resolveString(
                downPaymentErrorView, error.getMessage()
            )
            downPaymentErrorView.visibility = View.VISIBLE
          } else {
            clearDownPaymentError()
            showError(error)
          }
        }
      }
    }
    val balanceRemainingLiveData = backingData.getOrCreateBinding(
        "Filtered Remaining Balance", {
      PublisherLiveData(
          Flowable.defer {
            // `zip` pairs the nth remainder result with the nth down payment error result. It
            // emits only when both have a new item, and `HasValueFilter` then drops some of the
            // combined results before display.
            Flowable.zip(
                backingData.balanceRemainder
                    .map(RemainingBalanceResultMapper), backingData.downPaymentError,
                Either.toBiFunction(BalanceSelector)
            )
                .filter(HasValueFilter)
          }
      )
    }) as PublisherLiveData<UIModelResult<ResourceText>>
    observeResult(balanceRemainingLiveData) { it: UIModelResult<ResourceText> ->
      when (it) {
        is Either.Right -> {
          remainingBalanceView.text = resolveText(
              this, it.b
          )
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }
    // Enables or disables the remaining balance text from the down payment error stream, mapped by
    // `EnabledStateMapper`.
    val remainingBalanceEnabledLiveData = backingData.getOrCreateBinding(
        "Remaining Balance Enabled", {
      PublisherLiveData(
          Flowable.defer { backingData.downPaymentError.map(EnabledStateMapper) }
      )
    }) as PublisherLiveData<UIModelResult<Boolean>>
    observeResult(remainingBalanceEnabledLiveData) { it: UIModelResult<Boolean> ->
      when (it) {
        is Either.Right -> {
          remainingBalanceView.isEnabled = it.b
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }
    val remainingBalancePromptLiveData = backingData.getOrCreateBinding(
        "Remaining Balance Prompt", {
      PublisherLiveData(
          Flowable.defer {
            val remainder = backingData.balanceRemainder
                .map(ResultPassthroughMapper)
            // Built like the remaining balance binding, pairing remainder and error items one to
            // one. `PromptSelector` chooses the prompt text and `HasValuePredicate` filters it.
            Flowable.zip(
                remainder, backingData.downPaymentError,
                Either.toBiFunction(PromptSelector)
            )
                .filter(HasValuePredicate)
          }
      )
    }) as PublisherLiveData<UIModelResult<ResourceText>>
    observeResult(remainingBalancePromptLiveData) { it: UIModelResult<ResourceText> ->
      when (it) {
        is Either.Right -> {
          remainingBalancePromptView.text = resolveText(
              this, it.b
          )
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }
    // Every installment amount pushed into the processor, including the one from
    // `onAmountKeyboardDismissed`, is formatted and written back into the amount field as editable
    // text.
    val monthlyPaymentLiveData = backingData.getOrCreateBinding(
        "Monthly Payment", {
      PublisherLiveData(
          Flowable.defer { backingData.installmentAmountProcessor.map(AmountFormatMapper) }
      )
    }) as PublisherLiveData<UIModelResult<ResourceText>>
    observeResult(monthlyPaymentLiveData) { it: UIModelResult<ResourceText> ->
      when (it) {
        is Either.Right -> {
          amountView.setText(
              resolveText(this, it.b),
              TextView.BufferType.EDITABLE
          )
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }
    val monthlyPaymentErrorLiveData = backingData.getOrCreateBinding(
        "Monthly Payment Error", {
      PublisherLiveData(
          Flowable.defer { backingData.navigationResult }
      )
    }) as PublisherLiveData<UIModelResult<Unit>>
    // `navigationResult` carries the monthly amount errors, which are shown inline. Down payment
    // range errors only clear the amount error here, because the down payment observer already
    // displays them; repeating `showError` would report them twice.
    observeResult(monthlyPaymentErrorLiveData) { it: UIModelResult<Unit> ->
      when (it) {
        is Either.Right -> {
          clearAmountError()
        }
        is Either.Left -> {
          val error = it.a
          if (error is ErrorType.CustomizePaAmountTooSmall
              || error is ErrorType.ZenneViaMonthlyPaymentLargeError) {
            amountView.isActivated = true
            amountErrorView.text = resolveString(
                amountErrorView, error.getMessage()
            )
            amountErrorView.visibility = View.VISIBLE
          } else if (error is ErrorType.ZenneViaDownPaymentLargeError
              || error is ErrorType.ZenneViaDownPaymentSmallError) {
            clearAmountError()
          } else {
            clearAmountError()
            showError(error)
          }
        }
      }
    }
    // The amount field's enabled state follows the down payment error stream through
    // `BooleanResultMapper`.
    val monthlyPaymentIsEnabledLiveData = backingData.getOrCreateBinding(
        "Monthly Payment Is Enabled", {
      PublisherLiveData(
          Flowable.defer { backingData.downPaymentError.map(BooleanResultMapper) }
      )
    }) as PublisherLiveData<UIModelResult<Boolean>>
    observeResult(monthlyPaymentIsEnabledLiveData) { it: UIModelResult<Boolean> ->
      when (it) {
        is Either.Right -> {
          amountView.isEnabled = it.b
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }

    val paymentCountLiveData = backingData.getOrCreateBinding(
        "Payment Count", {
      PublisherLiveData(
          Flowable.defer {
            // `combineLatest` emits nothing until the count, down payment error and navigation
            // streams have each emitted once. After that, each new item from any of them
            // recomputes the result through `AmountOption`.
            Flowable.combineLatest(
                backingData.installmentCountProcessor.map(ResultPassthroughMapper2),
                backingData.downPaymentError,
                backingData.navigationResult, Either.toFunction3(
                AmountOption
            )
            )
          }
      )
    }) as PublisherLiveData<UIModelResult<Int>>
    observeResult(paymentCountLiveData) { it: UIModelResult<Int> ->
      when (it) {
        is Either.Right -> {
          val count = it.b
          paymentCountView.isEnabled = true
          paymentCountView.text = count.toString()
        }
        is Either.Left -> {
          val error = it.a
          // Any of the four range errors greys out the count without a dialog. Other errors keep
          // it enabled and go to `showError`.
          if (error is ErrorType.ZenneViaDownPaymentSmallError
              || error is ErrorType.ZenneViaDownPaymentLargeError
              || error is ErrorType.CustomizePaAmountTooSmall
              || error is ErrorType.ZenneViaMonthlyPaymentLargeError) {
            paymentCountView.isEnabled = false
          } else {
            paymentCountView.isEnabled = true
            showError(error)
          }
        }
      }
    }
    val selectPlanEnabledLiveData = backingData.getOrCreateBinding(
        "Select Plan Is Enabled", {
      PublisherLiveData(
          Flowable.defer {
            // The button's state is recomputed from the latest down payment error and navigation
            // results whenever either emits, once both have emitted.
            Flowable.combineLatest(
                backingData.downPaymentError,
                backingData.navigationResult, Either.toBiFunction(NoOpPair)
            )
                .map(BooleanResultMapperAlt)
          }
      )
    }) as PublisherLiveData<UIModelResult<Boolean>>
    observeResult(selectPlanEnabledLiveData) { it: UIModelResult<Boolean> ->
      when (it) {
        is Either.Right -> {
          selectPlanButton.isEnabled = it.b
        }
        is Either.Left -> {
          showError(it.a)
        }
      }
    }
    // Dismissing the keyboard is the only path from typed text into the view model. These
    // listeners and the currency input format are set up last, after all observers.
    downPaymentView.setKeyboardDismissedListener {
      this@PayArrangementCustomizePlanFragment.onDownPaymentKeyboardDismissed()
    }
    applyInputFormat(
        downPaymentView,
        CurrencyFormat
    )
    amountView.setKeyboardDismissedListener {
      this@PayArrangementCustomizePlanFragment.onAmountKeyboardDismissed()
    }
    applyInputFormat(
        amountView,
        CurrencyFormat
    )
  }

  init {
    layoutId = R.layout.fragment_pay_arrangement_customize_plan
    statusBarStyle = StatusBarStyle.PRIMARY
    // A US currency format is what both dismissal handlers parse with, so field text must match
    // its style to be read.
    currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
  }
}
