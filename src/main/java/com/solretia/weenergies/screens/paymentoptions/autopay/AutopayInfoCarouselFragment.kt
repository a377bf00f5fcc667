/*
 * Shows the automatic-payment info screen: a header, a fixed three-card carousel with page dots, a
 * status label, a primary button and an unenroll button. The button text, label and unenroll
 * visibility come from three bindings, each stored in AutopayEnrollmentViewModel under a string
 * key and built by one of the nested source classes. Every observed stream emits an Either: a
 * Right updates the view or opens a dialog, and a Left goes to showError. Unenrolling happens in
 * two steps: a dateEvents emission opens a confirmation dialog, and only a confirmed result sends
 * the unenroll request through the view model.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import app.base.ViewModelFragment
import app.analytics.MessageCategory
import app.analytics.biCombiner
import com.solretia.weenergies.common.extensions.observeOrError
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveString
import app.analytics.triCombiner
import app.analytics.withLoading
import com.solretia.weenergies.screens.selvenex.SelveNexActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import app.payment.summary.InfoCarouselAdapter
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import com.solretia.weenergies.view.DotsView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.generic.instance
import app.base.ErrorType
import app.autopay.enrollment.*

class AutopayInfoCarouselFragment : ViewModelFragment() {
    override val layoutId = R.layout.fragment_info_carousel

    // Resolved from the Kodein container, so the fragment relies on whatever instance that
    // container provides instead of creating its own.
    override val viewModel: AutopayEnrollmentViewModel by kodein.instance()

    // Each view is lateinit, so reading one before ButterKnife binds it throws
    // UninitializedPropertyAccessException.
    @BindView(R.id.title) lateinit var title: TextView
    @BindView(R.id.info_carousel) lateinit var infoCarousel: RecyclerView
    @BindView(R.id.label) lateinit var label: ImageView
    @BindView(R.id.primary_button) lateinit var primaryButton: Button
    @BindView(R.id.header_image) lateinit var headerImage: ImageView
    @BindView(R.id.unenroll_button) lateinit var unenrollButton: Button
    @BindView(R.id.info_carousel_dots) lateinit var infoCarouselDots: DotsView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title.text = getString(R.string.automatic_payment)
        headerImage.setImageResource(R.drawable.ic_autopay)
        infoCarousel.apply {
            adapter = InfoCarouselAdapter(requireContext()).apply {
                // The carousel always holds exactly these three cards, and none of the streams
                // below change them.
                submitList(listOf(carouselCard1, carouselCard2, carouselCard3))
            }
        }
        // The dots follow the scrolling of the RecyclerView configured above.
        infoCarouselDots.attachRecyclerView(infoCarousel)

        with(viewModel) {
            // The binding is looked up by the given key, and PrimaryButtonTextSource is passed in
            // to supply it. The cast is checked only against PublisherLiveData, because the
            // generic arguments are erased at runtime.
            observeOrError(getOrCreateBinding(
                    viewModelKey = "Autopay InfoCarousel Primary Button Text",
                    instantiator = PrimaryButtonTextSource(this)) as PublisherLiveData<Either<ErrorType, ResourceText>>) {
                when (it) {
                    is Either.Right -> primaryButton.text = resolveString(it.b)
                    is Either.Left -> showError(it.a)
                }
            }

            observeOrError(getOrCreateBinding(
                    viewModelKey = "Autopay InfoCarousel Enrollment Label",
                    instantiator = EnrollmentLabelSource(this)) as PublisherLiveData<Either<ErrorType, Pair<Int, Int>>>) {
                when (it) {
                    is Either.Right -> {
                        // The pair holds a drawable resource for the image first, then a string
                        // resource for its content description.
                        val (labelRes, labelDesc) = it.b
                        label.setImageResource(labelRes)
                        label.contentDescription = getString(labelDesc)
                    }
                    is Either.Left -> showError(it.a)
                }
            }

            observeOrError(getOrCreateBinding(
                    viewModelKey = "Autopay InfoCarousel Unenroll Button Visible",
                    instantiator = UnenrollVisibleSource(this)) as PublisherLiveData<Either<ErrorType, Boolean>>) {
                when (it) {
                    is Either.Right -> unenrollButton.visibility = if (it.b) View.VISIBLE else View.GONE
                    is Either.Left -> showError(it.a)
                }
            }

            with(events) {
                observeOrError(publish { navigateEvents }) {
                    when (it) {
                        is Either.Right -> {
                            // A navigate event opens the increase-access dialog, and
                            // SelveNexConsumer, given this fragment, receives its result.
                            val dialog = OverviewDisconnectionsDialogFragment.newInstance(
                                    title = getString(R.string.increase_access_autopay_dialog_title),
                                    message = getString(R.string.increase_access_dialog_message),
                                    negativeActionText = getString(R.string.increase_access_dialog_negative_button),
                                    positiveActionText = getString(R.string.increase_access_dialog_positive_button))
                            dialog.show(childFragmentManager, "Increase Access Dialog")
                            dialog.result.subscribe(SelveNexConsumer(this@AutopayInfoCarouselFragment))
                        }
                        is Either.Left -> showError(it.a)
                    }
                }

                observeOrError(publish { successEvents }) {
                    when (it) {
                        is Either.Right -> SelveNexActivity.start(requireContext(), MessageCategory.AUTOMATIC_PAYMENT)
                        is Either.Left -> showError(it.a)
                    }
                }

                observeOrError(publish { dateEvents }) {
                    when (it) {
                        is Either.Right -> {
                            // The four values are destructured in the order title, message,
                            // negative action, positive action, and each is resolved to a string.
                            val (title, message, negative, positive) = it.b
                            val dialog = OverviewDisconnectionsDialogFragment.newInstance(
                                    title = resolveString(title),
                                    message = resolveString(message),
                                    negativeActionText = resolveString(negative),
                                    positiveActionText = resolveString(positive))
                            dialog.show(childFragmentManager, "Autopay Unenroll Confirmation Dialog")
                            // Adding the subscription to the fragment's disposables ties it to the
                            // fragment's lifetime.
                            this@AutopayInfoCarouselFragment.disposables += dialog.result.subscribe { confirmed ->
                                val enrollmentViewModel = this@AutopayInfoCarouselFragment.viewModel
                                // Unenroll only once the user has confirmed the dialog
                                if (confirmed) {
                                    // The analytics call happens when the user confirms, before
                                    // the request starts, so it is reported whatever the request's
                                    // outcome.
                                    enrollmentViewModel.analyticsReporter.reportUnenroll()
                                    // combineLatest waits until both the account and the autopay
                                    // status have emitted, and biCombiner with
                                    // StringBooleanPairFactory then merges the two Eithers.
                                    // firstOrError takes only that first value, so each
                                    // confirmation sends at most one request. This subscription
                                    // goes into the view model's subscriptions and so follows the
                                    // view model's lifetime, not the fragment's.
                                    enrollmentViewModel.subscriptions += Flowable.combineLatest(
                                            enrollmentViewModel.accountSource.observeAccount(),
                                            enrollmentViewModel.autopayStatus,
                                            Either.biCombiner(StringBooleanPairFactory))
                                            .firstOrError()
                                            .flatMap(UnenrollRequestFactory(enrollmentViewModel))
                                            .map(UnenrollConfirmationMapper)
                                            .withLoading(enrollmentViewModel.loadingState)
                                            .subscribeBy(onSuccess = UnenrollResultHandler(enrollmentViewModel))
                                }
                            }
                        }
                        is Either.Left -> showError(it.a)
                    }
                }

                observeOrError(publish { dateTypeEvents }) {
                    when (it) {
                        is Either.Right -> {
                            val (title, message, negative, positive) = it.b
                            // The ineligible dialog only shows its text, and its result is not
                            // read.
                            OverviewDisconnectionsDialogFragment.newInstance(
                                    title = resolveString(title),
                                    message = resolveString(message),
                                    negativeActionText = resolveString(negative),
                                    positiveActionText = resolveString(positive))
                                    .show(childFragmentManager, "Autopay Ineligible Dialog")
                        }
                        is Either.Left -> showError(it.a)
                    }
                }
            }
        }
    }

    // Passed as the instantiator for the primary-button binding. Flowable.defer builds the chain
    // only when the live data subscribes. combineLatest emits nothing until all three inputs have
    // emitted, then emits again whenever any of them changes. canEnroll is inverted inside its
    // Either, so Right(true) becomes Right(false) and a Left passes through unchanged.
    // EnrollButtonLabelMapper combines the three results, and BankAccountStatusMapper maps the
    // combined result.
    class PrimaryButtonTextSource(private val viewModel: AutopayEnrollmentViewModel)
            : () -> RxLiveData<*> {

        override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
            Flowable.combineLatest(
                    viewModel.isEnrolled,
                    viewModel.isRestrictedAccount,
                    viewModel.canEnroll.map { canEnroll -> canEnroll.map { !it } },
                    Either.triCombiner(EnrollButtonLabelMapper))
                    .map(BankAccountStatusMapper)
        })
    }

    // getStatusLabel is called only when the live data subscribes, because of the defer.
    class EnrollmentLabelSource(private val viewModel: AutopayEnrollmentViewModel)
            : () -> RxLiveData<*> {

        override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
            viewModel.getStatusLabel()
        })
    }

    // Maps the enrollment stream through AutopayStatusMapper to get the Boolean that decides
    // whether the unenroll button is visible.
    class UnenrollVisibleSource(private val viewModel: AutopayEnrollmentViewModel)
            : () -> RxLiveData<*> {

        override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
            viewModel.isEnrolled.map(AutopayStatusMapper)
        })
    }
}
