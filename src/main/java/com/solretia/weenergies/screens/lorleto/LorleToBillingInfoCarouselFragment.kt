/*
 * Shows an enrollment info screen with a header link, a carousel of cards, an enrollment icon and
 * a primary button. onViewCreated wires the header link to push a dismissal into the view model,
 * fills the carousel with three fixed cards and links the dot indicator to it. Two keyed bindings
 * then map the view model's stateStream, one into an icon and description pair for the label and
 * one into a string resource for the button. Errors from either binding go to showError.
 */
package com.solretia.weenergies.screens.lorleto

import butterknife.BindView

import app.analytics.observe
import app.base.ErrorType
import app.base.UiModelResults
import app.data.live.PublisherLiveData
import app.lorleto.billing.EnrollmentCards

import arrow.core.Either

import com.wecenergygroup.wps.R

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class LorleToBillingInfoCarouselFragment : app.base.ViewModelFragment() {

    override val layoutId = R.layout.fragment_paper_free_billing_info_carousel

    override val viewModel: app.lorleto.billing.BillingViewModel by kodein.instance()

    // Builds the enrollment label binding lazily from the view model's state.
    private class LabelPublisherProvider(private val viewModel: app.base.BaseViewModel<*>) :
        () -> app.data.live.RxLiveData<*> {
        // The deferred Flowable casts the view model and subscribes to stateStream only when the
        // binding is subscribed; a view model that is not a BillingViewModel fails then with
        // ClassCastException.
        override operator fun invoke(): app.data.live.RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as app.lorleto.billing.BillingViewModel)
                    .stateStream
                    .map(app.lorleto.billing.EnrollmentLabelMapper)
            })
        }
    }

    // Builds the button text binding lazily from the view model's state.
    private class ButtonTextPublisherProvider(private val viewModel: app.base.BaseViewModel<*>) :
        () -> app.data.live.RxLiveData<*> {
        /**
         * Same deferral as the label provider, mapping state through EnrollButtonTextMapper to a
         * string resource id.
         */
        override operator fun invoke(): app.data.live.RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as app.lorleto.billing.BillingViewModel)
                    .stateStream
                    .map(app.lorleto.billing.EnrollButtonTextMapper)
            })
        }
    }

    @BindView(R.id.paper_free_enrollment_label)
    lateinit var label: android.widget.ImageView

    @BindView(R.id.paper_free_header_message)
    lateinit var headerMessage: android.widget.TextView

    @BindView(R.id.paper_free_info_carousel)
    lateinit var infoCarousel: androidx.recyclerview.widget.RecyclerView

    @BindView(R.id.paper_free_dots)
    lateinit var infoCarouselDots: com.solretia.weenergies.view.DotsView

    @BindView(R.id.paper_free_info_carousel_button)
    lateinit var primaryButton: android.widget.Button

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        app.common.FooterTextBinder.bindLinkText(
            headerMessage,
            R.string.lorleto_settings_message,
            R.string.lorleto_settings_message_link
        ) {
            // Tapping the link pushes UiModelResults.unitResult into the view model's dismissals
            // subject; the fragment itself does nothing else on the tap.
            viewModel.subjects.dismissals.onNext(UiModelResults.unitResult)
        }

        // The carousel always gets the same three cards in this order; the state stream does not
        // change them.
        infoCarousel.adapter =
                app.payment.summary.InfoCarouselAdapter(requireContext())
                    .also { adapter ->
                        adapter.submitList(listOf(EnrollmentCards.firstCard, EnrollmentCards.secondCard, EnrollmentCards.thirdCard))
                    }
        // Attached after the adapter is set, so the dots are tied to a carousel that already holds
        // its cards.
        infoCarouselDots.attachRecyclerView(infoCarousel)

        observe(viewModel.getOrCreateBinding(
                "Lorleto InfoCarousel Enrollment Label",
                LabelPublisherProvider(viewModel)) as PublisherLiveData<Either<ErrorType, Pair<Int, Int>>>) { labelResource ->
                when (labelResource) {
                is Either.Right -> {
                    // The pair's first value is a drawable resource for the icon and the second a
                    // string resource used as its content description.
                    val (iconRes, descriptionRes) = labelResource.b
                    label.setImageResource(iconRes)
                    label.contentDescription = getString(descriptionRes)
                }
                is Either.Left -> showError(labelResource.a)
            }
        }

        observe(viewModel.getOrCreateBinding(
                "Lorleto InfoCarousel Button Text",
                ButtonTextPublisherProvider(viewModel)
        ) as PublisherLiveData<Either<ErrorType, Int>>) { labelResource ->
            when (labelResource) {
                is Either.Right -> {
                    // The Right value is a string resource id, resolved with getString before
                    // display.
                    primaryButton.text = getString(labelResource.b)
                }
                is Either.Left -> showError(labelResource.a)
            }
        }
    }

    /**
     * Gives callers the injected view model typed as BillingViewModel.
     */
    val refreshViewModel: app.lorleto.billing.BillingViewModel get() {
        return viewModel
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
