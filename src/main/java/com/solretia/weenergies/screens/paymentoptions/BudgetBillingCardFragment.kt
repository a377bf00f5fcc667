/*
 * Fills the budget billing card on the payment options screen from reactive streams that the view
 * model supplies. Each of the five observeResult blocks registers a publisher under its own key
 * and passes the stream through a result mapper. A Right value is written into one view and a Left
 * goes to showError. The enrollment stream drives the label icon, the enrolled/body visibility
 * toggle and the button text. The budget billing status stream drives the icon, the amount and the
 * date.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import arrow.core.Either
import butterknife.BindView
import app.base.ViewModelFragment
import app.analytics.combineResults
import app.analytics.observeResult
import app.common.resolveText
import app.payment.summary.*
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class BudgetBillingCardFragment: ViewModelFragment() {

    override val layoutId = R.layout.fragment_budget_billing_card
    override val viewModel: PaymentOptionsViewModel by instance()

    @BindView(R.id.amount)
    lateinit var totalAmount: TextView
    @BindView(R.id.settlement_date)
    lateinit var settlementLabel: TextView
    @BindView(R.id.body)
    lateinit var budgetBillingBody: TextView
    @BindView(R.id.budget_billing_card_button)
    lateinit var cardButton: Button
    @BindView(R.id.enrollment_label)
    lateinit var label: ImageView
    @BindView(R.id.enrolled_group)
    lateinit var enrolledViewGroup: Group


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // combineLatest emits only after both enrollment and status have emitted at least once,
        // then re-emits whenever either changes, so the icon always reflects the latest pair.
        observeResult(viewModel.publisherLiveData("BB Card Enrollment Label") {
            Flowable.combineLatest(
                isBudgetBillingEnrolled,
                budgetBillingStatus,
                Either.combineResults(BudgetBillingLabel)
            ).map(PassThroughResultMapper)
        }) {
            when (it) {
                is Either.Right -> {
                    // The Right value is read as a drawable id followed by a string resource id,
                    // and that string becomes the icon's accessibility description.
                    val (iconId, contentDescId) = it.b as Pair<Int, Int>
                    label.setImageResource(iconId)
                    label.contentDescription = getString(contentDescId)
                }
                is Either.Left -> showError(it.a)
            }
        }
        // Whether the card counts as enrolled depends on the restricted-account stream as well as
        // enrollment, combined through BooleanAndNotFunction and then EnrolledResultMapper.
        observeResult(viewModel.publisherLiveData("BB Enrolled") {
            Flowable.combineLatest(
                isBudgetBillingEnrolled,
                isRestrictedAccount,
                Either.combineResults(BooleanAndNotFunction)
            ).map(EnrolledResultMapper)
        }) {
            when (it) {
                is Either.Right -> {
                    val enrolled = it.b
                    // The enrolled group and the plain body are mutually exclusive: true shows the
                    // group and hides the body, and false does the reverse.
                    if (enrolled) {
                        enrolledViewGroup.visibility = View.VISIBLE
                        budgetBillingBody.visibility = View.GONE
                    } else {
                        enrolledViewGroup.visibility = View.GONE
                        budgetBillingBody.visibility = View.VISIBLE
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }
        observeResult(viewModel.publisherLiveData("BB Card Amount Label") {
            budgetBillingStatus.map(BudgetAmountResultMapper)
        }) {
            when (it) {
                is Either.Right -> {
                    val text = it.b
                    totalAmount.text = resolveText(text)
                }
                is Either.Left -> showError(it.a)
            }
        }
        observeResult(viewModel.publisherLiveData("BB Card Date Label") {
            budgetBillingStatus.map(BudgetDueTextResultMapper)
        }) {
            when (it) {
                is Either.Right -> {
                    val amount = it.b
                    // Unlike the amount and the button text, the date mapper's output is assigned
                    // to the view directly, without going through resolveText.
                    settlementLabel.text = amount
                }
                is Either.Left -> showError(it.a)
            }
        }
        observeResult(viewModel.publisherLiveData("BB Card Button Text") {
            isBudgetBillingEnrolled.map(ManageButtonResultMapper)
        }) {
            when (it) {
                is Either.Right -> {
                    val text = it.b
                    cardButton.text = resolveText(text)
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

}
