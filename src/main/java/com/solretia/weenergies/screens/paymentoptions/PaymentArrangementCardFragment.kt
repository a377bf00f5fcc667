/*
 * Fills a payment arrangement card from a single source stream, the view model's
 * payArrangementDetails. Seven bindings each map that stream through a different result mapper and
 * write the Right value into one view: the status icon, body text, details visibility, amount
 * header, amount, due date text and button label. Each binding is stored in the view model under
 * its own string key, so a recreated view can reuse it. Every Left result goes to showError and
 * leaves that view as it was.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.base.ViewModelFragment
import app.data.live.PublisherLiveData
import app.payment.summary.ActionLabelResultMapper
import app.payment.summary.ArrangementErrorMapper
import app.payment.summary.DownPaymentAmountResultMapper
import app.payment.summary.DownPaymentLabelResultMapper
import app.payment.summary.EnrolledPendingResultMapper
import app.payment.summary.PaymentArrangementLabelResultMapper
import app.payment.summary.PaymentDueDateResultMapper
import app.payment.summary.PaymentSummaryViewModel
import app.analytics.observeResult
import app.common.resolveText
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.view.HtmlTextView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import y.a.a.h0
import p.b.d
import y.a.a.a
import app.base.ErrorType
import app.common.ResourceText

class PaymentArrangementCardFragment: ViewModelFragment() {
    // Looked up from the dependency container by the view model's type token
    override val viewModel: PaymentSummaryViewModel by instance()

    @BindView(R.id.label)
    lateinit var label: ImageView
    @BindView(R.id.body)
    lateinit var body: TextView
    @BindView(R.id.details)
    lateinit var detailsGroup: Group
    @BindView(R.id.amount_header_view)
    lateinit var amountHeader: TextView
    @BindView(R.id.amount_view)
    lateinit var amountView: TextView
    /**
     * Despite its name, this view shows the text from PaymentDueDateResultMapper, bound further
     * down.
     */
    @BindView(R.id.payment_and_typical_bill)
    lateinit var remainingInstallments: HtmlTextView
    @BindView(R.id.button_view)
    lateinit var cardButton: Button

    override val layoutId: Int get() = R.layout.fragment_pay_arrangement_card

    /**
     * Returns the same injected viewModel, and onViewCreated reads it through this method into a
     * local of the same name.
     */
    fun getRefreshViewModel(): PaymentSummaryViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getRefreshViewModel()

        // The string is the key the view model stores this binding under. Each key must be unique
        // and always paired with one result type, because the cast after the block is unchecked
        // under generic erasure and a mismatch would only fail when a value is read.
        val labelBinding = viewModel.getOrCreateBinding("Payment Arrangement card label") {
            // Flowable.defer postpones reading payArrangementDetails until the binding is
            // subscribed, so the stream present at that moment is used.
            PublisherLiveData(Flowable.defer {
                viewModel.payArrangementDetails
                        .map(PaymentArrangementLabelResultMapper)
            })
        } as PublisherLiveData<Either<ErrorType, Pair<Int, Int>>>
        observeResult(labelBinding) {
            when (it) {
                is Either.Right -> {
                    // component1 of Either.Right yields its value, here a Pair of resource ids.
                    val (iconAndDescription) = it
                    // The first id is a drawable for the icon and the second is a string resource
                    // used as its accessibility description.
                    val (icon, contentDescription) = iconAndDescription
                    label.setImageResource(icon)
                    label.contentDescription = getString(contentDescription)
                    // The icon is made visible only after a successful result, so an error leaves
                    // its layout visibility in place.
                    label.visibility = View.VISIBLE
                }
                is Either.Left -> {
                    val (error) = it
                    // showError comes from the base class. The label is not changed on failure.
                    showError(error)
                }
            }
        }

        val bodyBinding = viewModel.getOrCreateBinding("Payment Arrangement card body") {
            PublisherLiveData(Flowable.defer {
                viewModel.payArrangementDetails
                        .map(ArrangementErrorMapper)
            })
        } as PublisherLiveData<Either<ErrorType, ResourceText>>
        observeResult(bodyBinding) {
            when (it) {
                is Either.Right -> {
                    val (text) = it
                    // resolveText turns the mapper's ResourceText into the text shown in the body.
                    body.text = resolveText(text)
                }
                is Either.Left -> {
                    val (error) = it
                    showError(error)
                }
            }
        }

        val detailsVisibilityBinding = viewModel.getOrCreateBinding("Payment Arrangement card details visibility") {
            PublisherLiveData(Flowable.defer {
                viewModel.payArrangementDetails
                        .map(EnrolledPendingResultMapper)
            })
        } as PublisherLiveData<Either<ErrorType, Boolean>>
        observeResult(detailsVisibilityBinding) {
            when (it) {
                is Either.Right -> {
                    val (visible) = it
                    // GONE rather than INVISIBLE, so every view referenced by the Group is hidden
                    // and takes no layout space when the mapper yields false.
                    detailsGroup.visibility = if (visible) View.VISIBLE else View.GONE
                }
                is Either.Left -> {
                    val (error) = it
                    showError(error)
                }
            }
        }

        val amountLabelBinding = viewModel.getOrCreateBinding("Payment Arrangement card amount label") {
            PublisherLiveData(Flowable.defer {
                viewModel.payArrangementDetails
                        .map(DownPaymentLabelResultMapper)
            })
        } as PublisherLiveData<Either<ErrorType, ResourceText>>
        observeResult(amountLabelBinding) {
            when (it) {
                is Either.Right -> {
                    val (text) = it
                    // The header text comes from DownPaymentLabelResultMapper, on the same stream
                    // as the amount below.
                    amountHeader.text = resolveText(text)
                }
                is Either.Left -> {
                    val (error) = it
                    showError(error)
                }
            }
        }

        val detailsAmountBinding = viewModel.getOrCreateBinding("Payment Arrangement card details amount") {
            PublisherLiveData(Flowable.defer {
                viewModel.payArrangementDetails
                        .map(DownPaymentAmountResultMapper)
            })
        } as PublisherLiveData<Either<ErrorType, ResourceText>>
        observeResult(detailsAmountBinding) {
            when (it) {
                is Either.Right -> {
                    val (text) = it
                    // The amount is filled even while detailsGroup may be hidden by the visibility
                    // binding above.
                    amountView.text = resolveText(text)
                }
                is Either.Left -> {
                    val (error) = it
                    showError(error)
                }
            }
        }

        val secondaryDetailsBinding = viewModel.getOrCreateBinding("Payment Arrangement card secondary details") {
            PublisherLiveData(Flowable.defer {
                viewModel.payArrangementDetails
                        .map(PaymentDueDateResultMapper)
            })
        } as PublisherLiveData<Either<ErrorType, ResourceText>>
        observeResult(secondaryDetailsBinding) {
            when (it) {
                is Either.Right -> {
                    val (text) = it
                    // The due date text produced by PaymentDueDateResultMapper is written into the
                    // remainingInstallments view.
                    remainingInstallments.text = resolveText(text)
                }
                is Either.Left -> {
                    val (error) = it
                    showError(error)
                }
            }
        }

        val buttonTextBinding = viewModel.getOrCreateBinding("Payment Arrangement Button Text") {
            PublisherLiveData(Flowable.defer {
                viewModel.payArrangementDetails
                        .map(ActionLabelResultMapper)
            })
        } as PublisherLiveData<Either<ErrorType, ResourceText>>
        observeResult(buttonTextBinding) {
            when (it) {
                is Either.Right -> {
                    val (text) = it
                    // Only the button's label is bound here, and no click handling is set in this
                    // fragment.
                    cardButton.text = resolveText(text)
                }
                is Either.Left -> {
                    val (error) = it
                    showError(error)
                }
            }
        }
    }

    /**
     * Empty override: no extra view state is released beyond what the base class handles.
     */
    override fun releaseViews() {
    }

    /**
     * Adds nothing to the base behaviour and only delegates to super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
