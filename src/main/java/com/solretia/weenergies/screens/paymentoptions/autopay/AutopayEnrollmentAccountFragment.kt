/*
 * Builds the autopay account step: a status image, the chosen payment-method card, a primary
 * button and a terms paragraph whose terms-and-conditions phrase is a tappable link. In
 * onViewCreated, each view gets its own stream from AutopayViewModel, wrapped in
 * PublisherLiveData, stored under a fixed key through getOrCreateBinding and then observed. Every
 * stream carries Either: a left value goes to showError and a right value is applied to the view.
 * The card and the button's enabled state both come from autopayAccountProcessor, while the button
 * text and the terms visibility both come from isEnrolled.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.screens.makepayment.PaymentItemCard
import app.makepayment.PaymentItem2
import app.autopay.enrollment.AutopayLinkSpan
import app.autopay.enrollment.AutopayViewModel
import app.autopay.enrollment.AccountStateMapper
import app.autopay.enrollment.AutopayErrorMapper
import app.autopay.enrollment.AutopayResultMapper2
import app.autopay.enrollment.BankAccountSectionBuilder
import app.autopay.enrollment.InvertBooleanMapper
import app.common.ButtonStyle
import app.data.live.PublisherLiveData
import app.base.ErrorType
import app.base.ViewModelFragment
import app.analytics.combiner
import app.client.core.common.extensions.observeData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class AutopayEnrollmentAccountFragment : ViewModelFragment() {

    @BindView(R.id.header_enrollment_label)
    lateinit var label: ImageView
    @BindView(R.id.payment_account_container)
    lateinit var accountCard: PaymentItemCard
    @BindView(R.id.primary_button)
    lateinit var primaryButton: Button
    @BindView(R.id.payment_account_terms)
    lateinit var accountTerms: TextView
    override val viewModel: AutopayViewModel by kodein.instance()

    val refreshViewModel: AutopayViewModel
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.fragment_autopay_account

    override val statusBarStyle: ButtonStyle
        get() = ButtonStyle.LIGHT

    override fun releaseViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make the terms and conditions part of the text clickable
        val termsAndConditionsText = getString(R.string.automatic_payment_terms_and_conditions)
        val tCContentString = getString(R.string.automatic_payment_account_terms, termsAndConditionsText)
        // The phrase is placed into the format string, so it must appear there; if it did not,
        // indexOf would return -1, which setSpan rejects.
        val tCStartIndex = tCContentString.indexOf(termsAndConditionsText)
        val upStringText: Spannable = SpannableString(tCContentString)
        // With the phrase at index 30 and length 20, the span covers 30 to 50. The start is
        // inclusive and the end is exclusive.
        upStringText.setSpan(AutopayLinkSpan(this), tCStartIndex, tCStartIndex + termsAndConditionsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, the TextView would not route taps to the link span.
        accountTerms.movementMethod = LinkMovementMethod.getInstance()
        accountTerms.text = upStringText

        val model = refreshViewModel

        // The key lets a recreated view reuse the cached binding, and defer waits to read
        // statusLabel until something subscribes. The cast that follows is unchecked.
        val statusLabelData = model.getOrCreateBinding("Autopay Account Enrollment Label") {
            PublisherLiveData(Flowable.defer { model.statusLabel })
        } as PublisherLiveData<Either<ErrorType, Pair<Int, Int>>>
        // The first resource of the pair is the image and the second is the string read as its
        // content description.
        observeData(statusLabelData) { result ->
            result.fold({ showError(it) }) { statusLabelIds ->
                label.setImageResource(statusLabelIds.first)
                label.contentDescription = getString(statusLabelIds.second)
            }
        }

        val paymentMethodData = model.getOrCreateBinding("Autopay Account Payment Method") {
            PublisherLiveData(Flowable.defer {
                // combineLatest emits nothing until both sources have emitted, then emits again on
                // each later emission from either source. The combined Either is then mapped by
                // AccountStateMapper into the item the card binds.
                Flowable.combineLatest(model.autopayAccountProcessor, model.paymentMethodCards,
                        Either.combiner(BankAccountSectionBuilder))
                        .map(AccountStateMapper)
            })
        } as PublisherLiveData<Either<ErrorType, PaymentItem2>>
        observeData(paymentMethodData) { result ->
            result.fold({ showError(it) }) { bankAccount ->
                accountCard.bind(bankAccount)
            }
        }

        val primaryEnabledData = model.getOrCreateBinding("Autopay Account Primary Button Enabled") {
            PublisherLiveData(Flowable.defer {
                // The same account stream, mapped by AutopayErrorMapper, decides whether the
                // primary button can be pressed.
                model.autopayAccountProcessor
                        .map(AutopayErrorMapper)
            })
        } as PublisherLiveData<Either<ErrorType, Boolean>>
        observeData(primaryEnabledData) { result ->
            result.fold({ showError(it) }) { enableButton ->
                primaryButton.isEnabled = enableButton
            }
        }

        val buttonTextData = model.getOrCreateBinding("Autopay Account Primary Button Text") {
            // AutopayResultMapper2 turns the enrollment state into a string resource id, which
            // getText then resolves.
            PublisherLiveData(Flowable.defer { model.isEnrolled.map(AutopayResultMapper2) })
        } as PublisherLiveData<Either<ErrorType, Int>>
        observeData(buttonTextData) { result ->
            result.fold({ showError(it) }) { button ->
                primaryButton.text = getText(button)
            }
        }

        val termsVisibilityData = model.getOrCreateBinding("Autopay Account Terms Visibility") {
            // The terms are shown only when the mapped value is true and removed from the layout
            // with GONE otherwise, so a hidden paragraph takes no space.
            PublisherLiveData(Flowable.defer { model.isEnrolled.map(InvertBooleanMapper) })
        } as PublisherLiveData<Either<ErrorType, Boolean>>
        observeData(termsVisibilityData) { result ->
            result.fold({ showError(it) }) { visible ->
                accountTerms.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Nothing beyond the superclass teardown happens here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
