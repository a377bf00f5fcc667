/*
 * Shows the autopay confirmation screen by binding view-model streams to the header text, the
 * amount and date cards and the schedule button, and by opening chooser dialogs when view-model
 * events arrive. The editing flag comes from the constructor, survives recreation through the
 * saved-state bundle, and is copied into the view model before any binding is built. Each binding
 * is fetched or created by its label through getOrCreateBinding and cast to the result type it is
 * expected to carry. In every binding a Right value updates the views and a Left value is passed
 * to showError.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.combiner
import com.solretia.weenergies.common.extensions.showLoadingSpinner
import com.solretia.weenergies.screens.makepayment.PaymentItemCard
import com.solretia.weenergies.screens.makepayment.PaymentItemModel
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.generic.instance
import app.base.uiModelSuccess
import app.autopay.enrollment.*

class AutopayEnrollmentConfirmationFragment(
    private val isEditing: Boolean = false
) : ViewModelFragment() {

    @BindView(R.id.autopay_confirmation_header) lateinit var tvHeader: TextView
    @BindView(R.id.schedule_content) lateinit var scheduleContent: TextView

    @BindView(R.id.autopay_payment_amount) lateinit var paymentAmountCard: PaymentItemCard
    @BindView(R.id.autopay_payment_date) lateinit var paymentDateCard: PaymentItemCard

    @BindView(R.id.schedule_payment_button) lateinit var schedulePaymentButton: Button

    // Resolved lazily from the kodein container, so it is only looked up on first access.
    override val viewModel: AutopayEnrollmentViewModel by kodein.instance()

    override val layoutId = R.layout.fragment_autopay_confirmation_schedule

    // Seeded from the constructor argument. When the framework recreates the fragment it uses the
    // no-argument constructor, so isEditing falls back to false and only the saved bundle restores
    // the real value.
    private var editingState = isEditing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current value is the default, so a bundle without the key keeps what the constructor
        // gave.
        savedInstanceState?.let { editingState = it.getBoolean(KEY_IS_EDITING, editingState) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate reads back.
        outState.putBoolean(KEY_IS_EDITING, editingState)
    }

    override fun releaseViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // This must come before the header binding. Its Single.defer reads viewModel.isEditing
        // when it is subscribed to, so setting the flag later could pick the wrong branch.
        viewModel.isEditing = editingState

        // Editing shows a fixed update message; enrolment derives it from the current account.
        (viewModel.getOrCreateBinding("Autopay confirmation header") {
            // defer postpones the choice between the two branches until subscription, rather than
            // making it when the binding is created.
            SingleLiveData(Single.defer {
                if (!viewModel.isEditing) {
                    // Only the first account emission is used. If the stream completes without
                    // emitting, firstOrError turns that into an error instead of leaving the
                    // header empty.
                    viewModel.currentAccount
                        .firstOrError()
                        .map(ConfirmationResultMapper)
                        .showLoadingSpinner(viewModel.loadingState)
                } else {
                    // Editing needs no account data, so fixed resource texts are wrapped as a
                    // success right away, with no loading spinner.
                    Single.just(
                        ConfirmationSchedule(
                            ResourceText(R.string.automatic_payment_update_confirmation_header),
                            ResourceText(R.string.automatic_payment_update_confirmation_content)
                        ).uiModelSuccess
                    )
                }
            })
        } as SingleLiveData<UIModelResult<ConfirmationSchedule>>).bind { model ->
            when (model) {
                is Either.Right -> {
                    val scheduleConfirmation = model.b

                    tvHeader.text = scheduleConfirmation.bannerScreen.readAsString()
                    scheduleContent.text = scheduleConfirmation.contentScreen.readAsString()
                }
                is Either.Left -> showError(model.a)
            }
        }

        (viewModel.getOrCreateBinding("Autopay Selected Amount") {
            // combineLatest emits nothing until both the amount and the account have emitted once.
            // After that, a new value from either one rebuilds the amount card from the latest
            // pair.
            PublisherLiveData(Flowable.defer {
                Flowable
                    .combineLatest(
                        viewModel.paymentAmountProcessor,
                        viewModel.currentAccount,
                        Either.combiner(AmountSectionBuilder)
                    )
                    .map(PaymentOptionStatusMapper)
                    .showLoadingSpinner(viewModel.loadingState)
            })
        } as PublisherLiveData<UIModelResult<PaymentItemModel>>).bind { model ->
            when (model) {
                is Either.Right -> {
                    val paymentOption = model.b

                    paymentAmountCard.bind(paymentOption)
                }
                is Either.Left -> showError(model.a)
            }
        }

        (viewModel.getOrCreateBinding("Autopay Selected Date") {
            // The date card follows the view model's paymentDateStream directly, with no mapping
            // in this fragment.
            PublisherLiveData(Flowable.defer { viewModel.paymentDateStream })
        } as PublisherLiveData<UIModelResult<PaymentItemModel>>).bind { model ->
            when (model) {
                is Either.Right -> {
                    val paymentDate = model.b

                    paymentDateCard.bind(paymentDate)
                }
                is Either.Left -> showError(model.a)
            }
        }

        (viewModel.getOrCreateBinding("Schedule button enabled") {
            PublisherLiveData(Flowable.defer {
                // Each amount emission is mapped through ResultNonZeroMapper into the button's
                // enabled flag, so the button is re-evaluated on every amount change.
                viewModel.paymentAmountProcessor
                    .map(ResultNonZeroMapper)
            })
        } as PublisherLiveData<UIModelResult<Boolean>>).bind { model ->
            when (model) {
                is Either.Right -> {
                    schedulePaymentButton.isEnabled = model.b
                }
                is Either.Left -> showError(model.a)
            }
        }

        // Each amount event shows a new chooser dialog and passes the event's amount as the
        // "other_amount" argument.
        viewModel
            .eventsPublisher
            .select { amountEvents }
            .bind { model ->
                when (model) {
                    is Either.Right -> {
                        val schedulePaymentAmount = model.b

                        PaymentAmountChooserDialogFragment().apply {
                            arguments = Bundle().apply {
                                putDouble("other_amount", schedulePaymentAmount)
                            }
                        }.show(childFragmentManager, "Amount chooser")
                    }
                    is Either.Left -> showError(model.a)
                }
            }

        // Each retry event opens a new date chooser dialog under the "Date chooser" tag.
        viewModel
            .eventsPublisher
            .select { retryEvents }
            .bind { model ->
                when (model) {
                    is Either.Right -> {
                        PaymentDateChooserDialogFragment().show(childFragmentManager, "Date chooser")
                    }
                    is Either.Left -> showError(model.a)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private companion object {
        /**
         * Bundle key for editingState, shared by onSaveInstanceState and onCreate.
         */
        const val KEY_IS_EDITING = "is_editing"
    }
}
