/*
 * Budget billing terms screen that connects three view model streams to its views once the view
 * exists. Each stream is wrapped by publisherLiveData under a text label and delivered through
 * applyOrPost. A Right value updates a view and a Left value goes to showError. Errors from terms
 * acceptance and billing status are first replaced with GeneralError, while account name errors
 * pass through as they are.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import arrow.core.Either
import butterknife.BindView
import app.base.ViewModelFragment
import com.solretia.weenergies.ui.extensions.applyOrPost
import app.common.resolveResourceText
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance
import app.base.ErrorType

class BudgetBillingTermsFragment : ViewModelFragment() {

  override val layoutId = R.layout.fragment_budget_billing_terms

  /**
   * Supplied by Kodein through instance() rather than created by the fragment.
   */
  override val viewModel: BudgetBillingEnrollmentViewModel by instance()

  @BindView(R.id.checkbox_terms)
  lateinit var checkboxText: TextView

  @BindView(R.id.text_2)
  lateinit var termsParagraph2: TextView

  @BindView(R.id.button_enroll)
  lateinit var buttonEnroll: Button

  override fun releaseViews() {
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // The enroll button's enabled state follows the Boolean from termsAccepted, so enrollment is
    // available only while that value is true.
    applyOrPost(viewModel.publisherLiveData("Enable enroll") {
      viewModel.termsAccepted.map { it.mapLeft { ErrorType.GeneralError } }
    }) {
      when (it) {
        is Either.Right -> buttonEnroll.isEnabled = it.b
        is Either.Left -> showError(it.a)
      }
    }

    // The account nickname is inserted into the checkbox label's format string.
    applyOrPost(viewModel.publisherLiveData("BB Terms Account Nickname") {
      accountNameStream()
    }) {
      when (it) {
        is Either.Right -> checkboxText.text = getString(R.string.budget_billing_terms_check, it.b)
        is Either.Left -> showError(it.a)
      }
    }

    // The billing status is passed to BillingTermsFormatter, and resolveResourceText turns the
    // result into the second paragraph's text.
    applyOrPost(viewModel.publisherLiveData("Second paragraph of terms and conditions") {
      budgetBillingStatus.map {
        it.mapLeft { ErrorType.GeneralError }
      }
    }) {
      when (it) {
        is Either.Right -> termsParagraph2.text = resolveResourceText(app.budget.billing.ui.BillingTermsFormatter(it.b))
        is Either.Left -> showError(it.a)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
