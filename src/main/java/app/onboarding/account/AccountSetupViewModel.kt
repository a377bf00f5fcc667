/*
 * Exposes the welcome title as a Single built from the profile's first name. It also holds a
 * nested StepSubjects with one Unit-typed processor for step events. The title pipeline is
 * assembled once, when the constructor runs.
 */
package app.onboarding.account

import app.common.LoadingSpinnerViewModel
import app.common.PhotographyProvider
import app.account.domain.ProfileDataStore
import app.base.BaseViewModel
import app.ui.Destination
import app.base.PublisherDeferrer
import app.analytics.withLoadingSpinner as combineSources
import io.reactivex.Single
import app.common.LatestValueProcessor
import app.common.ResourceText

/**
 * Shared state of the account setup screens: step events and the welcome title
 */
class AccountSetupViewModel(
    val photographyProvider: PhotographyProvider,
    profileDataStore: ProfileDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) :
    BaseViewModel<AccountSetupViewModel>() {

    val stepState = StepSubjects()

    /**
     * The first name goes through withLoadingSpinner (imported as combineSources) with the spinner
     * view model, then ProfileTitleMapper turns it into a title or an error destination.
     */
    val stepSubject : Single<p.b.a<Destination, ResourceText>> = profileDataStore.firstName
        .combineSources(loadingSpinnerViewModel)
        .map(ProfileTitleMapper)

    class StepSubjects : PublisherDeferrer<StepSubjects>() {
        val subject = LatestValueProcessor.create<p.b.a<Destination, Unit>>()
    }
}
