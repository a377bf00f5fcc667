/*
 * Shows the default payment-arrangement plans and keeps the screen in step with a shared
 * PaymentArrangementViewModel. onViewCreated attaches a list adapter whose row clicks look up an
 * installment option by id, then registers seven view-model streams as LiveData. Each stream is
 * built by a factory lambda passed to getOrCreateBinding under a string key, cast to its LiveData
 * type and observed. A Right result updates a text, the list, the button state or the custom-plan
 * visibility, and a Left result goes to showError. onResume reloads the account details each time
 * the screen resumes, and every subscription is added to the view model's disposables.
 */
package com.solretia.weenergies.screens.zennevia

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import butterknife.BindView

import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.lift3
import app.analytics.loadingSpinner
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveText
import app.ui.model.UIDefaultPayArrangementPlan
import app.common.ButtonStyle
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.HtmlTextView
import com.wecenergygroup.wps.R
import app.zennevia.PayArrangementAdapter
import app.zennevia.PaymentArrangementViewModel
import app.zennevia.accountDetails
import app.zennevia.loadingIndicator
import app.zennevia.PaymentDetailsResultHandler
import app.zennevia.installmentOptions
import app.zennevia.PlanByIdMapper
import app.zennevia.NonNullPlanFilter
import app.zennevia.PlanSubjectsConsumer
import app.zennevia.DownPaymentResultMapper
import app.zennevia.amountDue
import app.zennevia.downPaymentMinimum
import app.zennevia.MinimumDownPaymentResultMapper
import app.zennevia.DueMessageResultMapper
import app.zennevia.balanceRemainder
import app.zennevia.RemainingBalanceResultMapper
import app.zennevia.minimumPercent
import app.zennevia.DefaultPlanRowBuilder
import app.zennevia.PlanStateMapperAlt
import app.zennevia.DefaultPlanMatcher
import app.zennevia.ArrangementStateMapper
import app.zennevia.ContentStateMapper

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import org.kodein.di.generic.instance

class PayArrangementDefaultPlansFragment : ViewModelFragment() {

    override val layoutId = R.layout.fragment_pay_arrangment_defaults

    @BindView(R.id.custom_plan) lateinit var customPlan: TextView

    @BindView(R.id.defaults_list) lateinit var defaultsList: RecyclerView

    @BindView(R.id.down_payment_amount) lateinit var downPaymentAmount: TextView

    @BindView(R.id.down_payment_description) lateinit var downPaymentMessage: HtmlTextView

    @BindView(R.id.down_payment_due_date) lateinit var dueDate: TextView

    @BindView(R.id.primary_button) lateinit var primaryButton: Button

    @BindView(R.id.remaining_balance) lateinit var remainingBalanceMessageView: HtmlTextView

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultsAdapter: PayArrangementAdapter

    /**
     * The getter reads buttonType on each call, so it returns the PRIMARY style held in that
     * field.
     */
    override val statusBarStyle: ButtonStyle
        get() = buttonType

    private val buttonType = ButtonStyle.PRIMARY

    /**
     * Resolved from the Kodein container through a property delegate, and shared by the adapter
     * callback, onResume and every binding below.
     */
    val refreshViewModel: PaymentArrangementViewModel by kodein.instance()

    override fun onResume() {
        super.onResume()

        // Reload the account details every time the screen is shown.
        refreshViewModel.run {
            // firstOrError takes only the first accountDetails emission and turns it into a
            // Single, which fails if the stream completes empty. The spinner wraps the request,
            // and the disposable lives in the view model's disposables rather than in this
            // fragment.
            disposables += accountDetails
                .firstOrError()
                .loadingSpinner(loadingIndicator)
                .subscribeBy(onSuccess = PaymentDetailsResultHandler(refreshViewModel))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter callback receives the id of the tapped plan row; also then attaches the new
        // adapter to the RecyclerView.
        defaultsAdapter = PayArrangementAdapter { id ->
            refreshViewModel.run {
                // Reads the current installment options once and maps them to the plan with the
                // tapped id. The filter turns the Single into a Maybe, so PlanSubjectsConsumer is
                // skipped when NonNullPlanFilter rejects the result.
                disposables += installmentOptions
                    .firstOrError()
                    .map(PlanByIdMapper(id))
                    .filter(NonNullPlanFilter)
                    .subscribeBy(onSuccess = PlanSubjectsConsumer(refreshViewModel))
            }
        }.also { defaultsList.adapter = it }

        // Inside this block, names such as amountDue and accountDetails resolve on the view model.
        // For that reason, resolveText below must be qualified with the fragment's this.
        with(refreshViewModel) {

            val downPaymentDescription =
                getOrCreateBinding("Down Payment Description") {
                    // Single.defer builds the stream only when the LiveData subscribes, not when
                    // the factory runs. Because of firstOrError, the description reflects only the
                    // first amountDue value, while the Flowable bindings below follow every
                    // emission.
                    SingleLiveData(Single.defer {
                        amountDue
                            .firstOrError()
                            .map(DownPaymentResultMapper)
                    })
                } as SingleLiveData<UIModelResult<ResourceText>>
            observe(downPaymentDescription) {
                // Right carries the mapped ResourceText, which the fragment resolves to display
                // text; Left carries the error passed to showError.
                when (it) {
                    is Either.Right -> downPaymentMessage.text =
                        this@PayArrangementDefaultPlansFragment.resolveText(it.b)
                    is Either.Left -> showError(it.a)
                }
            }

            val downPaymentMinimum =
                getOrCreateBinding("Down Payment Minimum No Symbol") {
                    // Follows every downPaymentMinimum value, so the amount text changes whenever
                    // the view model emits a new minimum.
                    PublisherLiveData(Flowable
                        .defer {
                            downPaymentMinimum
                                .map(MinimumDownPaymentResultMapper)
                        })
                } as PublisherLiveData<UIModelResult<ResourceText>>
            observe(downPaymentMinimum) {
                when (it) {
                    is Either.Right -> downPaymentAmount.text =
                        this@PayArrangementDefaultPlansFragment.resolveText(it.b)
                    is Either.Left -> showError(it.a)
                }
            }

            val downPaymentDueDate =
                getOrCreateBinding("Down Payment Due Date") {
                    PublisherLiveData(Flowable
                        .defer {
                            // Maps each accountDetails emission to the due-date message, so a
                            // reload in onResume also refreshes this text.
                            accountDetails
                                .map(DueMessageResultMapper)
                        })
                } as PublisherLiveData<UIModelResult<ResourceText>>
            observe(downPaymentDueDate) {
                when (it) {
                    is Either.Right -> dueDate.text =
                        this@PayArrangementDefaultPlansFragment.resolveText(it.b)
                    is Either.Left -> showError(it.a)
                }
            }

            val remainingBalance =
                getOrCreateBinding("Remaining Balance") {
                    PublisherLiveData(Flowable
                        .defer {
                            balanceRemainder
                                .map(RemainingBalanceResultMapper)
                        })
                } as PublisherLiveData<UIModelResult<ResourceText>>
            observe(remainingBalance) {
                when (it) {
                    is Either.Right -> remainingBalanceMessageView.text =
                        this@PayArrangementDefaultPlansFragment.resolveText(it.b)
                    is Either.Left -> showError(it.a)
                }
            }

            val defaultPlanList =
                getOrCreateBinding("Default plan list") {
                    PublisherLiveData(Flowable
                        .defer {
                            // combineLatest emits nothing until all three sources have emitted,
                            // then emits again whenever any one of them changes. lift3 adapts
                            // DefaultPlanRowBuilder to the three values, and PlanStateMapperAlt
                            // turns the outcome into a result for the list.
                            Flowable.combineLatest(
                                minimumPercent,
                                installmentCountProcessor,
                                installmentOptions,
                                Either.lift3(DefaultPlanRowBuilder))
                                .map(PlanStateMapperAlt)
                        })
                } as PublisherLiveData<UIModelResult<List<UIDefaultPayArrangementPlan>>>
            observe(defaultPlanList) {
                when (it) {
                    is Either.Right -> defaultsAdapter.submitList(it.b)
                    is Either.Left -> showError(it.a)
                }
            }

            val primaryButtonEnabled =
                getOrCreateBinding("Primary Button Enabled") {
                    PublisherLiveData(Flowable
                        .defer {
                            // Uses the same three sources as the plan list, so the button state is
                            // recomputed on every change that rebuilds the rows.
                            // DefaultPlanMatcher decides the flag.
                            Flowable.combineLatest(
                                minimumPercent,
                                installmentCountProcessor,
                                installmentOptions,
                                Either.lift3(DefaultPlanMatcher))
                                .map(ArrangementStateMapper)
                        })
                } as PublisherLiveData<UIModelResult<Boolean>>
            observe(primaryButtonEnabled) {
                when (it) {
                    is Either.Right -> primaryButton.setEnabled(it.b)
                    is Either.Left -> showError(it.a)
                }
            }

            // Derived from accountDetails, so the custom-plan link can appear or disappear after
            // each reload.
            val customPlanToggle =
                getOrCreateBinding("Payment arrangement custom toggle") {
                    PublisherLiveData(Flowable
                        .defer {
                            accountDetails
                                .map(ContentStateMapper)
                        })
                } as PublisherLiveData<UIModelResult<Boolean>>
            observe(customPlanToggle) {
                when (it) {
                    is Either.Right -> customPlan.setVisibility(
                        if (it.b) View.VISIBLE else View.GONE)
                    is Either.Left -> showError(it.a)
                }
            }
        }
    }

    /**
     * Only delegates to the superclass; nothing here disposes the subscriptions held in the view
     * model's disposables.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
