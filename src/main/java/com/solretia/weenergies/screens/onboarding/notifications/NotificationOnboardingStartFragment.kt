/*
 * Builds the notification onboarding start screen by turning view model streams into live data
 * that each fill part of one shared prompt screen decorator. Each binding is fetched or created
 * once through getOrCreateBinding under a string key, wraps a deferred Flowable in
 * PublisherLiveData, and is observed so that a Right value applies a partial set of parameters
 * while a Left value goes to showError. Account count drives the header, body message, footer and
 * welcome text, and meter type drives the body message and the overall style. The toolbar back
 * arrow appears only once the view model reports its state as loaded.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.view.View

import arrow.core.Either

import app.base.ViewModelFragment
import app.onboarding.notifications.AccountResultMapper
import app.onboarding.notifications.CountVisibilityMapper
import app.onboarding.notifications.LoadErrorMapper
import app.onboarding.notifications.NotificationMessageBuilder
import app.onboarding.notifications.PositiveCountMapper
import app.onboarding.notifications.PromptScreenStyleTransform
import app.onboarding.notifications.SaveErrorMapper
import app.onboarding.notifications.SyncErrorMapper
import app.onboarding.notifications.WelcomeMessageFactory
import app.analytics.combiner
import app.analytics.observe
import app.common.resolveText
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import app.common.ResourceText
import app.data.live.PublisherLiveData
import com.wecenergygroup.wps.R

import io.reactivex.Flowable

import org.kodein.di.generic.instance
import app.base.ErrorType

class NotificationOnboardingStartFragment : ViewModelFragment() {

    override val viewModel: NotificationOnboardingStartViewModel by kodein.instance()

    override val layoutId: Int = R.layout.base_prompt_screen_alternative

    /**
     * Every observer below calls applyParameters on this single instance, so partial updates from
     * separate streams all land on the same views.
     */
    private val promptScreenViewDecorator = PromptScreenViewDecorator(this)

    /**
     * Returns the same injected view model; onViewCreated reads it only through this getter.
     */
    val refreshViewModel: NotificationOnboardingStartViewModel
        get() = viewModel

    /**
     * Covers the casts of each getOrCreateBinding result to a typed PublisherLiveData, which
     * cannot be checked at runtime because generic type arguments are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = refreshViewModel

        // Every stream is built lazily, only once the live data is subscribed to
        val uiAccountCount = model.getOrCreateBinding("UI account count") {
            PublisherLiveData(Flowable.defer { model.accountCount.map(SaveErrorMapper) })
        } as PublisherLiveData<Either<ErrorType, Int>>
        // The header uses a plural resource chosen by the count, so a count of 1 selects the
        // singular form and 3 selects the plural form.
        observe(uiAccountCount) {
            when (it) {
                is Either.Right -> promptScreenViewDecorator.applyParameters(
                    PromptScreenViewDecorator.Parameters(
                        imageVisibility = View.GONE,
                        headerText = resources.getQuantityText(R.plurals.notification_settings_start_header, it.b)
                    )
                )
                is Either.Left -> showError(it.a)
            }
        }

        val accountMessage = model.getOrCreateBinding("Account message") {
            PublisherLiveData(Flowable.defer {
                // combineLatest emits nothing until both accountCount and meterType have emitted,
                // then emits again whenever either one changes, merging the pair through the
                // combiner built from NotificationMessageBuilder.
                Flowable.combineLatest(
                    model.accountCount,
                    model.meterType.toFlowable(),
                    Either.combiner(NotificationMessageBuilder(model))
                ).map(AccountResultMapper)
            })
        } as PublisherLiveData<Either<ErrorType, ResourceText>>
        observe(accountMessage) {
            when (it) {
                is Either.Right -> promptScreenViewDecorator.applyParameters(
                    PromptScreenViewDecorator.Parameters(
                        imageVisibility = View.GONE,
                        bodyText = resolveText(it.b)
                    )
                )
                is Either.Left -> showError(it.a)
            }
        }

        // The mapped count ends up as footerVisibility, so CountVisibilityMapper must yield a View
        // visibility constant.
        val footerVisibility = model.getOrCreateBinding("footer visibility") {
            PublisherLiveData(Flowable.defer {
                model.accountCount.map(CountVisibilityMapper(model)).map(SaveErrorMapper)
            })
        } as PublisherLiveData<Either<ErrorType, Int>>
        observe(footerVisibility) {
            when (it) {
                is Either.Right -> promptScreenViewDecorator.applyParameters(
                    PromptScreenViewDecorator.Parameters(
                        footerVisibility = it.b,
                        imageVisibility = View.GONE,
                        footerText = getString(R.string.notification_settings_start_multiple_accounts_footer)
                    )
                )
                is Either.Left -> showError(it.a)
            }
        }

        // Unlike the other bindings, this one supplies a whole Parameters object derived from the
        // meter type rather than a single field.
        val promptParameters = model.getOrCreateBinding("Prompt screen parameters") {
            PublisherLiveData(Flowable.defer {
                model.meterType.toFlowable().map(PromptScreenStyleTransform(model)).map(SyncErrorMapper)
            })
        } as PublisherLiveData<Either<ErrorType, PromptScreenViewDecorator.Parameters>>
        observe(promptParameters) {
            when (it) {
                is Either.Right -> promptScreenViewDecorator.applyParameters(it.b)
                is Either.Left -> showError(it.a)
            }
        }

        val welcomeAgain = model.getOrCreateBinding("welcome again") {
            PublisherLiveData(Flowable.defer {
                // The welcome text needs both the first name and the mapped account count; nothing
                // is emitted until each source has produced a value.
                Flowable.combineLatest(
                    model.profileDataStore.firstName.toFlowable(),
                    model.accountCount.map(PositiveCountMapper),
                    Either.combiner(WelcomeMessageFactory)
                ).map(LoadErrorMapper)
            })
        } as PublisherLiveData<Either<ErrorType, ResourceText>>
        observe(welcomeAgain) {
            when (it) {
                is Either.Right -> {
                    // An empty text means there is no welcome message to show
                    if (it.b != ResourceText.EMPTY) {
                        promptScreenViewDecorator.applyParameters(
                            PromptScreenViewDecorator.Parameters(
                                welcomeText = it.b,
                                imageVisibility = View.GONE
                            )
                        )
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        // The back arrow is removed until the view model's state is loaded; because toolbar is
        // nullable, neither branch does anything when there is no toolbar.
        if (!refreshViewModel.stateLoaded) {
            toolbar?.navigationIcon = null
        } else {
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_left_accent)
        }
    }

}
