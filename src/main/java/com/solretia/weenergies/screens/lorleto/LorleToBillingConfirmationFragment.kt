/*
 * Fills a billing confirmation screen's header and body text from the billing view model. On view
 * creation it asks the view model for two bindings keyed by name. Each binding comes from a
 * provider whose deferred Flowable maps the view model's titleSubject through a resource mapper.
 * Each emitted Either either puts resolved text into a text view or hands the error to showError.
 */
package com.solretia.weenergies.screens.lorleto

import android.widget.TextView

import butterknife.BindView

import app.analytics.observe
import app.common.resolveText
import app.base.ErrorType
import app.common.ResourceText
import app.data.live.PublisherLiveData

import arrow.core.Either

import com.wecenergygroup.wps.R

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class LorleToBillingConfirmationFragment : app.base.ViewModelFragment() {

    @BindView(R.id.lorleto_confirmation_header)
    lateinit var titleView: TextView

    @BindView(R.id.lorleto_confirmation_body)
    lateinit var messageView: TextView

    override val viewModel: app.lorleto.billing.BillingViewModel by kodein.instance()

    override val layoutId = R.layout.fragment_paper_free_confirmation

    // Builds the title binding lazily from the view model's confirmation resources.
    private class TitlePublisherProvider(private val viewModel: app.base.BaseViewModel<*>) : () -> app.data.live.RxLiveData<*> {
        override operator fun invoke(): app.data.live.RxLiveData<*> {
            // Flowable.defer runs the cast and the map only when the binding is subscribed, so a
            // view model that is not a BillingViewModel fails with ClassCastException at that
            // point, not when the provider is built.
            return PublisherLiveData(Flowable.defer { (viewModel as app.lorleto.billing.BillingViewModel).titleSubject.map(app.lorleto.billing.FirstResourceMapper) })
        }
    }

    // Builds the message binding lazily from the view model's confirmation resources.
    private class MessagePublisherProvider(private val viewModel: app.base.BaseViewModel<*>) : () -> app.data.live.RxLiveData<*> {
        override operator fun invoke(): app.data.live.RxLiveData<*> {
            // Reads the same titleSubject as the title provider; only the mapper differs,
            // SecondResourceMapper instead of FirstResourceMapper.
            return PublisherLiveData(Flowable.defer { (viewModel as app.lorleto.billing.BillingViewModel).titleSubject.map(app.lorleto.billing.SecondResourceMapper) })
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to a typed PublisherLiveData is unchecked at runtime because of erasure, so the
        // Either shape must match what the mapper emits.
        observe(viewModel.getOrCreateBinding(
            "Confirmation Title",
            TitlePublisherProvider(viewModel)) as PublisherLiveData<Either<ErrorType, ResourceText>>) { titleResource ->
                when (titleResource) {
                    is Either.Right ->
                        titleView.text = resolveText(titleResource.b)
                    is Either.Left -> showError(titleResource.a)
                }
            }

        observe(viewModel.getOrCreateBinding(
            "Confirmation Message",
            MessagePublisherProvider(viewModel)
        ) as PublisherLiveData<Either<ErrorType, ResourceText>>) { messageResource ->
            when (messageResource) {
                is Either.Right ->
                    messageView.text = resolveText(messageResource.b)
                is Either.Left -> showError(messageResource.a)
            }
        }
    }

    /**
     * Exposes the injected view model with its BillingViewModel type.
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
