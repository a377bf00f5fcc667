/*
 * Builds a settings screen that shows a greeting made from the user's first and last name, the
 * user's email address and a notification card message, and opens other activities on navigation
 * events. In onCreate, each shown value comes from a binding that the view model gets or creates
 * under a string key, using a private supplier class that builds the reactive source. Each binding
 * is observed: a Right result updates a view and a Left result goes to showError. Navigation works
 * the same way: a selector object picks one stream from the view model's subjects, and each Right
 * emitted on it starts an activity.
 */
package com.solretia.weenergies.screens.settings.user

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import arrow.core.Either

import butterknife.BindView

import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.settings.user.*
import com.solretia.weenergies.screens.settings.user.profile.setCardMessage
import app.analytics.observe
import app.common.resolveText
import app.analytics.withLoading
import app.analytics.zipper
import com.solretia.weenergies.screens.apptour.AppTourActivity
import com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity
import com.solretia.weenergies.screens.settings.user.legal.LegalActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsLandingActivity
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.screens.settings.user.support.SupportActivity
import com.solretia.weenergies.screens.viewpaymentmethod.ViewPaymentMethodsActivity
import app.common.ButtonStyle
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R

import io.reactivex.Flowable
import io.reactivex.Single

import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

import org.reactivestreams.Publisher

/**
 * Joins ViewModelFragment's layout and view-model hooks with Kodein injection; all observers are
 * set up in onCreate, not in the view callbacks.
 */
class UserSettingsFragment() : ViewModelFragment(), KodeinAware {

    /**
     * Bound by ButterKnife from the layout; as a lateinit property, reading it before binding
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.notification_settings)
    lateinit var notificationCard: SquareCardView
    @BindView(R.id.user_email)
    lateinit var userEmailText: TextView
    @BindView(R.id.user_name)
    lateinit var userNameGreetingText: TextView
    override val layoutId: Int = R.layout.fragment_user_settings
    /**
     * Injected through Kodein's instance() delegate, so the view model is resolved on first access
     * rather than at construction.
     */
    override val viewModel: UserSettingsViewModel by instance()
    override val statusBarStyle: ButtonStyle = ButtonStyle.PRIMARY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A retained fragment is not recreated on configuration change, so onCreate, and with it
        // every observe call below, runs once per retained instance rather than once per rotation.
        retainInstance = true

        (viewModel.getOrCreateBinding(
            tag = NOTIFICATION_SUBTITLE_KEY,
            source = NotificationSubtitleSupplier(viewModel)
        ) as PublisherLiveData<UIModelResult<ResourceText>>).let { liveData ->

            observe(liveData) { result ->
                when (result) {
                    is Either.Right -> {
                        // The ResourceText payload is passed through resolveText before being
                        // placed on the card.
                        notificationCard.setCardMessage(resolveText(result.b))
                    }
                    is Either.Left -> showError(error = result.a)
                }
            }
        }

        (viewModel.getOrCreateBinding(
            tag = USER_NAME_KEY,
            source = UserNameSupplier(viewModel)
        ) as SingleLiveData<UIModelResult<ResourceText>>).let { liveData ->
            observe(liveData) { result ->

                when (result) {
                    is Either.Right -> {
                        userNameGreetingText.text = resolveText(result.b)
                    }

                    is Either.Left -> showError(error = result.a)
                }
            }
        }

        (viewModel.getOrCreateBinding(
            tag = USER_EMAIL_KEY,
            source = UserEmailSupplier(viewModel)
        ) as SingleLiveData<UIModelResult<String>>).let { liveData ->

            observe(liveData) { result ->

                when (result) {
                    is Either.Right -> userEmailText.text = result.b
                    is Either.Left -> showError(error = result.a)

                }
            }
        }

        // The same subjects object is used for every navigation stream below.
        val subjects =
            viewModel.subjects

        observe(subjects.publishDeferred(EditProfileNavigationSelector)) { result ->
            when (result) {
                is Either.Right -> EditProfileActivity.start(context = requireContext())
                is Either.Left -> showError(error = result.a)

            }
        }

        // Reacts to the notificationUpdates stream, the one AccountPreferencesNavigationSelector
        // returns.
        observe(subjects.publishDeferred(AccountPreferencesNavigationSelector)) { result ->
            when (result) {
                is Either.Right -> {
                    val context = requireContext()
                    context.startActivity(Intent(context, AccountPreferencesActivity::class.java))
                }
                is Either.Left -> showError(error = result.a)

            }
        }

        // Reacts to the emailUpdates stream that NotificationsNavigationSelector picks.
        observe(subjects.publishDeferred(NotificationsNavigationSelector)) { result ->
            when (result) {
                is Either.Right -> {
                    val context = requireContext()
                    context.startActivity(Intent(context, NotificationsLandingActivity::class.java))
                }
                is Either.Left -> showError(error = result.a)
            }
        }

        observe(subjects.publishDeferred(PaymentMethodsNavigationSelector)) { result ->
            when (result) {
                is Either.Right -> {
                    // Uses the hosting activity as the launching context, where the other entries
                    // use requireContext.
                    val context = requireActivity()
                    context.startActivity(Intent(context, ViewPaymentMethodsActivity::class.java))
                }
                is Either.Left -> showError(error = result.a)

            }
        }

        // Driven by logoutRequests through SupportNavigationSelector.
        observe(subjects.publishDeferred(SupportNavigationSelector)) { result ->
            when (result) {
                is Either.Right -> {
                    val context = requireContext()
                    context.startActivity(Intent(context, SupportActivity::class.java).apply {
                        // Adds a boolean extra under the key fromSettings to the intent.
                        putExtra("fromSettings", true)
                    })
                }
                is Either.Left -> showError(error = result.a)

            }
        }

        // Launches through the fragment's own startActivity, with the nullable context property as
        // the intent's package context.
        observe(subjects.publishDeferred(LegalNavigationSelector)) { result ->
            when (result) {
                is Either.Right -> startActivity(
                    Intent(context, LegalActivity::class.java)
                )
                is Either.Left -> showError(error = result.a)

            }
        }

        // Fires on the deleteRequests stream.
        observe(subjects.publishDeferred(AppTourNavigationSelector)) { result ->
            when (result) {
                is Either.Right -> {
                    val context = requireContext()
                    context.startActivity(Intent(context, AppTourActivity::class.java))
                }
                is Either.Left -> showError(error = result.a)

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the fragment itself rather than its view lifecycle owner, which fits observers that
     * are registered once in onCreate of a retained fragment.
     */
    override val owner: LifecycleOwner
        get() = this

    /**
     * Nothing is released here; the bound views are only replaced when ButterKnife binds again.
     */
    override fun releaseViews() {
    }

    companion object {

        /**
         * Each key is distinct, so the three bindings never share an entry.
         */
        private const val NOTIFICATION_SUBTITLE_KEY: String = "Notification Subtitle"
        private const val USER_NAME_KEY: String = "User Name"
        private const val USER_EMAIL_KEY: String = "User Email"

        /**
         * Called as the binding's source; the Flowable.defer means combineLatest reads the view
         * model's two streams only at subscription time, so each subscriber gets a fresh
         * combination.
         */
        private class NotificationSubtitleSupplier(
            private val viewModel: UserSettingsViewModel
        ) : () -> RxLiveData<*> {

            override fun invoke(): RxLiveData<*> =
                PublisherLiveData(Flowable.defer {
                    // Flowable.combineLatest pairs the latest accountStates item with the latest
                    // accountPreferenceStates item, so no message appears until both have emitted,
                    // and each new item from either stream rebuilds the message.
                    Flowable.combineLatest(
                        viewModel.accountStates,
                        viewModel.accountPreferenceStates,
                        Either.zipper(NotificationCardMessageBuilder)
                    )
                })
        }

        // Each selector picks one navigation stream from the view model's subjects.
        object EditProfileNavigationSelector :
            Function1<UserSettingsViewModel.SettingsSubjects, Publisher<UIModelResult<Unit>>> {
            /**
             * Maps the profileUpdates stream to the edit-profile entry.
             */
            override fun invoke(p1: UserSettingsViewModel.SettingsSubjects) = p1.profileUpdates
        }

        object AccountPreferencesNavigationSelector :
            Function1<UserSettingsViewModel.SettingsSubjects, Publisher<UIModelResult<Unit>>> {
            /**
             * Returns notificationUpdates, which the fragment uses to open
             * AccountPreferencesActivity.
             */
            override fun invoke(p1: UserSettingsViewModel.SettingsSubjects) =
                p1.notificationUpdates
        }

        object PaymentMethodsNavigationSelector :
            Function1<UserSettingsViewModel.SettingsSubjects, Publisher<UIModelResult<Unit>>> {
            /**
             * Returns passwordUpdates, which the fragment uses to open ViewPaymentMethodsActivity.
             */
            override fun invoke(p1: UserSettingsViewModel.SettingsSubjects) = p1.passwordUpdates
        }

        object NotificationsNavigationSelector :
            Function1<UserSettingsViewModel.SettingsSubjects, Publisher<UIModelResult<Unit>>> {
            override fun invoke(p1: UserSettingsViewModel.SettingsSubjects) = p1.emailUpdates
        }

        object SupportNavigationSelector :
            Function1<UserSettingsViewModel.SettingsSubjects, Publisher<UIModelResult<Unit>>> {
            override fun invoke(p1: UserSettingsViewModel.SettingsSubjects) = p1.logoutRequests
        }

        object LegalNavigationSelector :
            Function1<UserSettingsViewModel.SettingsSubjects, Publisher<UIModelResult<Unit>>> {
            /**
             * Returns marketingUpdates, the stream that opens LegalActivity.
             */
            override fun invoke(p1: UserSettingsViewModel.SettingsSubjects) = p1.marketingUpdates
        }

        object AppTourNavigationSelector :
            Function1<UserSettingsViewModel.SettingsSubjects, Publisher<UIModelResult<Unit>>> {
            override fun invoke(p1: UserSettingsViewModel.SettingsSubjects) = p1.deleteRequests
        }

        /**
         * Builds a one-shot greeting source: Single.zip succeeds only after both firstName and
         * lastName succeed, and an error from either one fails the whole Single.
         */
        private class UserNameSupplier(
            private val viewModel: UserSettingsViewModel
        ) : () -> RxLiveData<*> {

            override fun invoke(): RxLiveData<*> =
                SingleLiveData(Single.defer {
                    // run makes profileDataStore and loadingSpinnerViewModel resolve against the
                    // view model.
                    viewModel.run {
                        // withLoading ties the zipped request to loadingSpinnerViewModel, and
                        // LoadingResultMapper then converts the result into the mapped form.
                        Single.zip(
                            profileDataStore.firstName,
                            profileDataStore.lastName,
                            Either.zipper(HelloMessageBuilder)
                        ).withLoading(loadingSpinnerViewModel)
                            .map(LoadingResultMapper())
                    }
                })
        }

        private class UserEmailSupplier(
            private val viewModel: UserSettingsViewModel
        ) : () -> RxLiveData<*> {

            /**
             * The defer reads emailAddressStates each time the Single is subscribed rather than
             * once when the supplier is created.
             */
            override fun invoke(): RxLiveData<*> =
                SingleLiveData(Single.defer { viewModel.emailAddressStates })
        }
    }
}
