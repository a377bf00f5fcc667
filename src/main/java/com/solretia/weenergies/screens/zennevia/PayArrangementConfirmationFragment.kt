/*
 * Shows the result of a pay arrangement enrollment: down payment amount and due date, the
 * installment schedule list, and the appeal terms text. Three bindings are obtained from the
 * injected view model through getOrCreateBinding under string keys. Each wraps a deferred Flowable
 * in PublisherLiveData and is observed with observeResult. A Right value updates the views, and a
 * Left value is passed to showError. The adapter must exist before observation starts, because the
 * schedule observer submits lists to it.
 */
package com.solretia.weenergies.screens.zennevia

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import app.base.ViewModelFragment
import app.zennevia.InstallmentScheduleMapper
import app.zennevia.PaymentScheduleAdapter
import com.solretia.weenergies.model.InstallmentSchedule
import com.solretia.weenergies.ui.extensions.displayString
import app.analytics.observeResult
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import app.base.ErrorType

class PayArrangementConfirmationFragment : ViewModelFragment() {

  @BindView(R.id.down_payment_due_date_view) lateinit var downPaymentDueDateView: TextView
  @BindView(R.id.down_payment_amount) lateinit var downPaymentAmount: TextView
  @BindView(R.id.appeal_terms_view) lateinit var appealTermsView: TextView
  @BindView(R.id.payment_schedule_list) lateinit var paymentScheduleList: RecyclerView

  lateinit var adapter: PaymentScheduleAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbar?.visibility = View.GONE
    // Created on every view creation, before the observers below, since the schedule result calls
    // adapter.submitList.
    adapter = PaymentScheduleAdapter()
    paymentScheduleList.adapter = adapter

    viewModel.also { model ->
      val paymentArrangementPlanInfo = model.getOrCreateBinding("Pay Arrangement Plan Info") {
        // defer postpones reading paymentArrangementCalculation until the live data subscribes,
        // and the mapper turns each result into an InstallmentSchedule.
        PublisherLiveData(Flowable.defer {
          model.paymentArrangementCalculation.map(InstallmentScheduleMapper)
        })
      } as PublisherLiveData<Either<ErrorType, InstallmentSchedule>>
      observeResult(paymentArrangementPlanInfo) {
        when (it) {
          is Either.Right -> {
            // Destructuring follows InstallmentSchedule's component order (amount, due date text,
            // schedule list). The third name shadows the RecyclerView property, so inside this
            // block it means the list.
            val (downPaymentAmountVal, downPaymentDueDateString, paymentScheduleList) = it.b
            downPaymentAmount.text = displayString(downPaymentAmountVal)
            downPaymentDueDateView.text = downPaymentDueDateString
            adapter.submitList(paymentScheduleList)
          }
          is Either.Left -> showError(it.a)
        }
      }
      val termsConditionText = model.getOrCreateBinding("Terms and Conditions text") {
        PublisherLiveData(Flowable.defer { model.appealTerms })
      } as PublisherLiveData<Either<ErrorType, String>>
      observeResult(termsConditionText) {
        when (it) {
          is Either.Right -> appealTermsView.text = it.b
          is Either.Left -> showError(it.a)
        }
      }
      // Built from the same appealTerms stream as the text. The outer map works on the Flowable
      // and the inner one on the Either, so an error stays Left, and an empty terms string gives
      // false, which hides the view.
      val termsConditionVisibility = model.getOrCreateBinding("Terms and Conditions visibility") {
        PublisherLiveData(Flowable.defer {
          model.appealTerms.map { terms -> terms.map { it.isNotEmpty() } }
        })
      } as PublisherLiveData<Either<ErrorType, Boolean>>
      observeResult(termsConditionVisibility) {
        when (it) {
          is Either.Right -> appealTermsView.visibility =
            if (it.b) View.VISIBLE else View.GONE
          is Either.Left -> showError(it.a)
        }
      }
    }
  }

  override val layoutId: Int = R.layout.fragment_pay_arrangement_confirmation
  override val statusBarStyle: StatusBarStyle = StatusBarStyle.LIGHT
  override val viewModel: PayArrangementEnrollmentViewModel by instance()
  /**
   * Returns the same injected view model this fragment observes.
   */
  fun getRefreshViewModel() = viewModel
}
