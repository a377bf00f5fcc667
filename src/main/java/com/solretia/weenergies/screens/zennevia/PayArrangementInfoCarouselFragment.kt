/*
 * Shows the payment-arrangement info screen: a fixed one-item info carousel, a primary button and
 * status badge driven by view-model streams, and dialogs opened in response to view-model outputs.
 * Each stream is fetched through getOrCreateBinding under a string key, wrapped as
 * PublisherLiveData over a deferred Flowable, and observed with observeOrError, where a Left value
 * goes to showError. Confirming the winter-protection or cold-weather dialog pushes a plan type
 * into enrollmentResultSubject. That output opens the leave-app confirmation, which on
 * confirmation pushes the plan URL into rejectionResultSubject, and that output fires an
 * ACTION_VIEW intent. The retry output starts SelveNexActivity with request code 1, and
 * onActivityResult turns an OK result into an accessIncreased emission.
 */
package com.solretia.weenergies.screens.zennevia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.MessageCategory
import app.analytics.combineResults
import com.solretia.weenergies.core.extensions.observeOrError
import app.common.resolve
import app.chart.ConfirmDialogFragment
import com.solretia.weenergies.screens.selvenex.SelveNexActivity
import app.payment.summary.InfoCarouselAdapter
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import app.common.ButtonStyle
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import app.base.unitResult

class PayArrangementInfoCarouselFragment : ViewModelFragment() {

    override val layoutId = R.layout.fragment_info_carousel

    @BindView(R.id.primary_button)
    lateinit var primaryButton: Button

    @BindView(R.id.header_image)
    lateinit var headerImage: ImageView

    /**
     * Despite the name this is an ImageView: the enrollment-status binding sets both its drawable
     * and its content description.
     */
    @BindView(R.id.label)
    lateinit var label: ImageView

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.info_carousel)
    lateinit var infoCarousel: RecyclerView

    /**
     * Injected through Kodein; all bindings and navigation outputs below are read from this single
     * instance.
     */
    override val viewModel: PayArrangementEnrollmentViewModel by instance()
    val refreshViewModel get() = viewModel

    override val statusBarStyle = ButtonStyle.LIGHT

    /**
     * Built on first access and then kept for the fragment's lifetime, so every true emission of
     * the winter-protection binding shows this same dialog instance.
     */
    private val winterProtectionDialog by lazy {
        OverviewDisconnectionsDialogFragment.newInstance(
                getString(R.string.winter_protection_plan_title),
                getString(R.string.winter_protection_plan_description),
                getString(R.string.dismiss),
                getString(R.string.learn_more),
                iconRes = R.drawable.ic_leave_app
        )
    }
    /**
     * Same lazy, built-once pattern as the winter-protection dialog, with cold-weather texts.
     */
    private val coldWeatherDialog by lazy {
        OverviewDisconnectionsDialogFragment.newInstance(
                getString(R.string.cold_weather_rule_title),
                getString(R.string.cold_weather_rule_description),
                getString(R.string.dismiss),
                getString(R.string.learn_more),
                iconRes = R.drawable.ic_leave_app
        )
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; the short company name
     * is substituted into both the title and the message.
     */
    private val leaveAppDialog by lazy {
        ConfirmDialogFragment.newInstance(
                requireContext(),
                ResourceText(R.string.leave_app_dialog_title, ResourceText(R.string.company_name_short)),
                ResourceText(R.string.leave_app_dialog_message, ResourceText(R.string.company_name_short)),
                ResourceText(R.string.leave_app_dialog_positive),
                ResourceText(R.string.leave_app_dialog_negative)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = getString(R.string.payment_arrangements)
        headerImage.setImageResource(R.drawable.ic_pay_arrangement)

        // The carousel always holds exactly one entry.
        val carouselAdapter = InfoCarouselAdapter(requireContext()).apply { submitList(listOf(info)) }
        infoCarousel.adapter = carouselAdapter

        // Each binding is created once per view model and re-subscribes lazily through Flowable.defer
        val primaryButtonText = viewModel.getOrCreateBinding("Primary button text") {
            PublisherLiveData(Flowable.defer {
                // combineLatest emits nothing until each of the three sources has emitted at least
                // once, then emits again on any change; the combined Either values are then mapped
                // to the button's ResourceText.
                Flowable.combineLatest(
                        viewModel.isEligible,
                        viewModel.isRestricted,
                        viewModel.hasIneligibilityReasons,
                        Either.combineResults(ResultPassthroughSelector)
                ).map(ResultPassthroughMapper)
            })
        } as PublisherLiveData<UIModelResult<ResourceText>>
        observeOrError(primaryButtonText) {
            when (it) {
                is Either.Right -> {
                    primaryButton.text = resolve(it.b)
                }
                is Either.Left -> showError(it.a)
            }
        }

        val enrollmentStatusLabel = viewModel.getOrCreateBinding("Enrollment status label") {
            PublisherLiveData(Flowable.defer {
                viewModel.accountDetails.map(ActionButtonLabel)
            })
        } as PublisherLiveData<UIModelResult<Pair<Int, Int>>>
        observeOrError(enrollmentStatusLabel) {
            when (it) {
                is Either.Right -> {
                    // First element is a drawable resource, second a string resource used for
                    // accessibility.
                    val (imageRes, descriptionRes) = it.b
                    label.setImageResource(imageRes)
                    label.contentDescription = getString(descriptionRes)
                }
                is Either.Left -> showError(it.a)
            }
        }

        val showWinterProtectionDialog = viewModel.getOrCreateBinding("Show Winter Protection Plan Dialog") {
            PublisherLiveData(Flowable.defer {
                viewModel.accountDetails.map(AutoPayFlagMapper)
            })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observeOrError(showWinterProtectionDialog) {
            when (it) {
                is Either.Right -> {
                    // A false value opens nothing; only true shows the dialog.
                    if (it.b) {
                        val dialog = winterProtectionDialog
                        dialog.show(childFragmentManager, "Winter Protection Plan Dialog")
                        // The answer subscription goes into disposables; a dismissal (false)
                        // neither tracks nor emits.
                        disposables.add(dialog.valueMaybe
                                .subscribe { confirmed ->
                                    val enrollmentViewModel = viewModel
                                    if (confirmed) {
                                        enrollmentViewModel.tracker.trackWinterProtectionLearnMore()
                                        // This emission is picked up by the
                                        // enrollmentResultSubject observer below, which opens the
                                        // leave-app dialog for this plan type.
                                        enrollmentViewModel.outputs.enrollmentResultSubject.onNext(Either.Right(PlanUrlType.WINTER_PROTECTION))
                                    }
                                })
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        val showColdWeatherDialog = viewModel.getOrCreateBinding("Show Cold Weather Rule Dialog") {
            PublisherLiveData(Flowable.defer {
                viewModel.accountDetails.map(AutoPayResultMapper)
            })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observeOrError(showColdWeatherDialog) {
            when (it) {
                is Either.Right -> {
                    if (it.b) {
                        val dialog = coldWeatherDialog
                        dialog.show(childFragmentManager, "Cold Weather Rule Dialog")
                        // Mirrors the winter-protection flow, but tracks the cold-weather event
                        // and emits COLD_WEATHER_RULE.
                        disposables.add(dialog.valueMaybe
                                .subscribe { confirmed ->
                                    val enrollmentViewModel = viewModel
                                    if (confirmed) {
                                        enrollmentViewModel.tracker.trackColdWeatherRuleLearnMore()
                                        enrollmentViewModel.outputs.enrollmentResultSubject.onNext(Either.Right(PlanUrlType.COLD_WEATHER_RULE))
                                    }
                                })
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        val outputs = viewModel.outputs

        observeOrError(outputs.select { selveNexNavigation }) {
            when (it) {
                is Either.Right -> {
                    // Unlike the lazy dialogs, a new dialog is built for every emission of this
                    // output.
                    val dialog = OverviewDisconnectionsDialogFragment.newInstance(
                            title = getString(R.string.increase_access_pay_arrangement_dialog_title),
                            description = getString(R.string.increase_access_dialog_message),
                            negativeText = getString(R.string.increase_access_dialog_negative_button),
                            positiveText = getString(R.string.increase_access_dialog_positive_button)
                    )
                    dialog.show(childFragmentManager, "Increase Access Dialog")
                    // The dialog's answer is passed to AccessIncreaseObserver together with this
                    // fragment.
                    dialog.valueMaybe.subscribe(AccessIncreaseObserver(this@PayArrangementInfoCarouselFragment))
                }
                is Either.Left -> showError(it.a)
            }
        }

        observeOrError(outputs.select { retryNavigation }) {
            when (it) {
                is Either.Right -> {
                    // Request code 1 must stay equal to the one checked in onActivityResult, or
                    // the return from SelveNexActivity will not emit accessIncreased.
                    startActivityForResult(Intent(context, SelveNexActivity::class.java).putExtra("origin", MessageCategory.PAY_ARRANGEMENT), 1)
                }
                is Either.Left -> showError(it.a)
            }
        }

        observeOrError(outputs.select { amountNavigation }) {
            when (it) {
                is Either.Right -> {
                    val params = it.b
                    // Texts come from the emitted params, resolved to strings; the dialog's answer
                    // is not observed here.
                    OverviewDisconnectionsDialogFragment.newInstance(
                            title = resolve(params.title),
                            description = resolve(params.message),
                            negativeText = resolve(params.negativeActionText),
                            positiveText = resolve(params.positiveActionText))
                            .show(childFragmentManager, "Pay Arrangement Ineligible Dialog")
                }
                is Either.Left -> showError(it.a)
            }
        }

        observeOrError(outputs.select { enrollmentResultSubject }) {
            when (it) {
                is Either.Right -> {
                    // The plan type is captured now, so the later confirmation forwards the URL of
                    // the plan whose dialog led here.
                    val planType = it.b
                    val dialog = leaveAppDialog
                    dialog.show(childFragmentManager, "Launch Leave App Dialog")
                    // confirmed is compared with true, so false or null leaves
                    // rejectionResultSubject untouched.
                    dialog.dialogValue.subscribe { confirmed ->
                        val enrollmentViewModel = viewModel
                        if (confirmed == true) {
                            // Feeds the rejectionResultSubject observer below, which opens the
                            // URL.
                            enrollmentViewModel.outputs.rejectionResultSubject.onNext(Either.Right(planType.url))
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        // The resolved text is parsed as a Uri and handed to ACTION_VIEW; any app that handles the
        // URI may open it.
        observeOrError(outputs.select { rejectionResultSubject }) {
            when (it) {
                is Either.Right -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resolve(it.b))))
                is Either.Left -> showError(it.a)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 must match the one passed to startActivityForResult for
        // SelveNexActivity. A cancelled or failed result, or any other request code, emits
        // nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.outputs.accessIncreased.onNext(unitResult)
        }
        // The superclass still receives every result, including those with request code 1.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
