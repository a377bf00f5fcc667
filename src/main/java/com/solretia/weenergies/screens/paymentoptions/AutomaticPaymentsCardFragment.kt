/*
 * Fills the autopay card on the payment options screen from streams of PaymentOptionsViewModel. In
 * onViewCreated, five observe calls each ask the view model for a named publisher built from the
 * enrollment, status and restricted-account flows, and map its result to an Either. A Right
 * updates one view and a Left goes to showError. Two of the publishers merge two flows with
 * combineLatest, which emits only after both flows have emitted and then again on each later value
 * from either.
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
import app.analytics.biFunction
import app.analytics.observe
import app.common.resolveTextResource
import app.payment.summary.*
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class AutomaticPaymentsCardFragment : ViewModelFragment() {

    override val layoutId: Int = R.layout.fragment_autopay_card

    /**
     * Resolved lazily from the Kodein container through the instance delegate.
     */
    override val viewModel: PaymentOptionsViewModel by instance()

    @BindView(R.id.next_due_date)
    lateinit var dueDate: TextView

    @BindView(R.id.bank_account)
    lateinit var bankAccount: TextView

    @BindView(R.id.enrollment_label)
    lateinit var label: ImageView

    @BindView(R.id.body)
    lateinit var autopayBody: TextView

    @BindView(R.id.enrolled_group)
    lateinit var enrolledViewGroup: Group

    @BindView(R.id.autopay_card_button)
    lateinit var cardButton: Button

    /**
     * Left empty, so no view references are cleared here.
     */
    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string names this publisher, and the lambda builds the stream it wraps.
        observe(viewModel.publisherLiveData("Autopay Card Enrollment Label") {
            Flowable.combineLatest(
                isAutopayEnrolled,
                autopayStatus,
                Either.biFunction(AutopayLabel)
            ).map(PassThroughResultMapper)
        }) {
            when (it) {
                is Either.Right -> {
                    // Unchecked cast: the Right value is taken as an image resource followed by a
                    // content description string resource, in that order.
                    val (imageResource, contentDescriptionResource) = it.b as Pair<Int, Int>
                    label.setImageResource(imageResource)
                    label.contentDescription = getString(contentDescriptionResource)
                }
                is Either.Left -> showError(it.a)
            }
        }

        observe(viewModel.publisherLiveData("Autopay Card Enrolled State") {
            Flowable.combineLatest(
                isAutopayEnrolled,
                isRestrictedAccount,
                Either.biFunction(AndNotCombiner)
            ).map(PaymentOptionResultMapper)
        }) {
            when (it) {
                is Either.Right -> {
                    // True shows the enrolled group and hides the body text, and false does the
                    // reverse, so exactly one of the two is visible.
                    if (it.b as Boolean) {
                        enrolledViewGroup.visibility = View.VISIBLE
                        autopayBody.visibility = View.GONE
                    } else {
                        enrolledViewGroup.visibility = View.GONE
                        autopayBody.visibility = View.VISIBLE
                    }
                }

                is Either.Left -> showError(it.a)
            }
        }

        observe(viewModel.publisherLiveData("Autopay Card Due Date") {
            // The mapped status value goes straight into the due date view as text.
            autopayStatus.map(AutopayAccountNameResultMapper)
        }) {
            when (it) {
                is Either.Right -> dueDate.text = it.b
                is Either.Left -> showError(it.a)
            }
        }

        observe(viewModel.publisherLiveData("Autopay Card Bank Account") {
            autopayStatus.map(AutopayBankLabelResultMapper)
        }) {
            // The Right value is a text resource, resolved against this fragment before it is
            // shown.
            when (it) {
                is Either.Right -> bankAccount.text = resolveTextResource(it.b)
                is Either.Left -> showError(it.a)
            }
        }

        observe(viewModel.publisherLiveData("Autopay Card Button Text") {
            // The button text follows only the enrollment flow and ignores the account status.
            isAutopayEnrolled.map(EnrollLabelResultMapper)
        }) {
            when (it) {
                is Either.Right -> cardButton.text = resolveTextResource(it.b)
                is Either.Left -> showError(it.a)
            }
        }
    }
}
