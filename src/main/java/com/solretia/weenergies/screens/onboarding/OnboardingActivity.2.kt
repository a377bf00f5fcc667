/*
 * Runs the onboarding flow: it builds each step's view model and chains them so that one step's
 * completion triggers the next screen, ending at the dashboard or by closing. The onboarding view
 * model's subjects act as a shared message bus. Step view models (first login, account setup,
 * nickname, notification steps, enrollment) report completion in onCreate observers, and those
 * observers push values into the onboarding subjects or call its launcher helpers. The observers
 * on the onboarding subjects then start the matching activity or show an error. Only the
 * dashboard, last-four-missing and close paths call finish, so most step screens open on top of
 * this activity.
 */
package com.solretia.weenergies.screens.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.common.ResourceText
import com.solretia.weenergies.extensions.createDeepLinkIntent
import com.solretia.weenergies.extensions.primaryAccount
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.models.putDeepLink
import com.solretia.weenergies.mvvm.BaseViewModelActivity
import com.solretia.weenergies.mvvm.createViewModel
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import app.onboarding.account.AccountNicknameViewModel
import app.onboarding.account.AccountSetupViewModel
import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginViewModel
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingBillLimitViewModel
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingGeneralViewModel
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingStartViewModel
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingUsageUpdateViewModel
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingLorleToAutoEnrollViewModel
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingLorleToEnrollViewModel
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.NavigationHost
import com.solretia.weenergies.utils.navigation.Navigator
import com.solretia.weenergies.utils.rx.applySchedulers
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import com.wecenergygroup.wps.R

import io.reactivex.rxkotlin.subscribeBy

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

import p.b.a
import arrow.core.Either
import p.b.i
import app.base.unitResult

/**
 * Implements NavigationHost so the Navigator bound below can launch screens from this activity.
 */
class OnboardingActivity : BaseViewModelActivity<OnboardingViewModel>(), NavigationHost {

    override fun getHostActivity(): Activity = this

    override fun Kodein.MainBuilder.configureKodein() {
        // Binds the boolean extra under the key that start writes, passing false alongside it, so
        // the add-account choice made by the caller reaches the dependency container.
        bindBooleanExtra(OVERRIDE_ADD_ACCOUNT, false)
        // Each view model is bound with provider, so every lookup calls createViewModel again with
        // this activity; the delegated properties below resolve their instances through these
        // bindings.
        bind<OnboardingViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::OnboardingViewModel)
        }
        bind<FirstLoginViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::FirstLoginViewModel)
        }
        bind<AccountSetupViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::AccountSetupViewModel)
        }
        bind<AccountNicknameViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::AccountNicknameViewModel)
        }
        bind<NotificationOnboardingStartViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::NotificationOnboardingStartViewModel)
        }
        bind<NotificationOnboardingBillLimitViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::NotificationOnboardingBillLimitViewModel)
        }
        bind<NotificationOnboardingUsageUpdateViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::NotificationOnboardingUsageUpdateViewModel)
        }
        bind<NotificationOnboardingGeneralViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::NotificationOnboardingGeneralViewModel)
        }
        bind<OnboardingLorleToAutoEnrollViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::OnboardingLorleToAutoEnrollViewModel)
        }
        bind<OnboardingLorleToEnrollViewModel>() with provider {
            createViewModel(this@OnboardingActivity, ::OnboardingLorleToEnrollViewModel)
        }
        // Bound as singleton, so every lookup in this container shares one Navigator built around
        // this activity and three other container instances.
        bind<Navigator>() with singleton {
            Navigator(instance(), instance(), this@OnboardingActivity, instance())
        }
    }

    /**
     * Kodein's instance() delegate resolves lazily, so each view model is first obtained when
     * onCreate reads it, after the container has been configured.
     */
    override val viewModel: OnboardingViewModel by instance()
    private val firstLoginViewModel: FirstLoginViewModel by instance()
    private val accountSetupViewModel: AccountSetupViewModel by instance()
    private val accountNicknameViewModel: AccountNicknameViewModel by instance()
    private val notificationOnboardingStartViewModel: NotificationOnboardingStartViewModel by instance()
    private val notificationOnboardingBillLimitViewModel: NotificationOnboardingBillLimitViewModel by instance()
    private val notificationOnboardingUsageUpdateViewModel: NotificationOnboardingUsageUpdateViewModel by instance()
    private val notificationOnboardingGeneralViewModel: NotificationOnboardingGeneralViewModel by instance()
    private val onboardingLorleToAutoEnrollViewModel: OnboardingLorleToAutoEnrollViewModel by instance()
    private val onboardingLorleToEnrollViewModel: OnboardingLorleToEnrollViewModel by instance()

    /**
     * Created with the activity but only attached in onCreate after super.onCreate has run.
     */
    private val loadingSpinner: LoadingSpinnerDecorator = LoadingSpinnerDecorator(this)

    /**
     * One shared container layout; the onboarding steps themselves open as separate activities
     * from the observers below.
     */
    override val layoutId: Int = R.layout.activity_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        // This hook runs before the super call, the same order every lifecycle override in this
        // class keeps.
        e.d.a.c.a.e(this)
        super.onCreate(savedInstanceState)
        loadingSpinner.attach()

        // Every observer on an onboarding subject follows one pattern: Either.Right starts the
        // step's screen and Either.Left passes the error to showError.
        viewModel.subjects.run {
            observe(select { showFirstLogin }) { result -> when (result) {
                is Either.Right -> FirstLoginActivity.start(this@OnboardingActivity)
                is Either.Left -> showError(result.i)
            } }

            observe(select { showEnergyProviderSelect }) { result -> when (result) {
                is Either.Right -> EnergyProviderSelectActivity.start(this@OnboardingActivity)
                is Either.Left -> showError(result.i)
            } }

            // Turns a requested info item into a tooltip screen, wrapping the three text resource
            // ids in ResourceText and passing the image ids through unchanged.
            observe(select { infoText }) { result ->
                viewModel
                when (result) {
                    is Either.Right -> {
                        val info = result.i
                        TooltipActivity.start(
                            this@OnboardingActivity,
                            ResourceText(info.toolbarTitleId),
                            ResourceText(info.titleId),
                            ResourceText(info.descriptionId),
                            info.imageTitleId,
                            info.imageDrawableId)
                    }
                    is Either.Left -> showError(result.i)
                }
            }

            observe(select { showLastFourMissing }) { result -> when (result) {
                is Either.Right -> {
                    LastFourMissingActivity.start(this@OnboardingActivity)
                    // Finishing here removes onboarding from the back stack, so going back from
                    // the missing-digits screen does not return to this flow.
                    finish()
                }
                is Either.Left -> showError(result.i)
            } }

            observe(select { showAccountNickname }) { result -> when (result) {
                is Either.Right -> ConfirmAccountNicknameActivity.start(this@OnboardingActivity)
                is Either.Left -> showError(result.i)
            } }

            observe(select { showLorleToAutoEnroll }) { result -> when (result) {
                is Either.Right -> OnboardingLorleToAutoEnrollActivity.start(this@OnboardingActivity)
                is Either.Left -> showError(result.i)
            } }

            observe(select { showGeneralNotifications }) { result -> when (result) {
                is Either.Right -> OnboardingGeneralNotificationsActivity.start(this@OnboardingActivity)
                is Either.Left -> showError(result.i)
            } }

            observe(select { showBillLimit }) { result -> when (result) {
                is Either.Right -> OnboardingBillLimitActivity.start(this@OnboardingActivity)
                is Either.Left -> showError(result.i)
            } }

            observe(select { showUsageUpdate }) { result -> when (result) {
                is Either.Right -> OnboardingUsageUpdateActivity.start(this@OnboardingActivity)
                is Either.Left -> showError(result.i)
            } }

            observe(select { showLorleToEnroll }) { result -> when (result) {
                is Either.Right -> OnboardingLorleToEnrollActivity.start(this@OnboardingActivity)
                is Either.Left -> showError(result.i)
            } }

            observe(select { showNotificationOnboardingStart }) { result -> when (result) {
                is Either.Right -> NotificationOnboardingStartActivity.start(this@OnboardingActivity)
                is Either.Left -> showError(result.i)
            } }

            observe(select { showDashboard }) { result ->
                viewModel
                when (result) {
                    is Either.Right -> {
                        // The deep link that start stored in this activity's intent is handed on
                        // to the dashboard, so a link requested at launch survives the onboarding
                        // detour.
                        DashboardActivity.Launcher.start(this@OnboardingActivity, intent.getDeepLink())
                        finish()
                    }
                    is Either.Left -> showError(result.i)
                }
            }

            observe(select { showDashboardAfterLorleTo }) { result ->
                viewModel
                when (result) {
                    is Either.Right -> {
                        // result.i is the lorleToAutoEnrolled value emitted by the auto-enroll
                        // step.
                        DashboardActivity.Launcher.start(this@OnboardingActivity, intent.getDeepLink(), result.i)
                        finish()
                    }
                    is Either.Left -> showError(result.i)
                }
            }

            // Ends the flow without opening any other screen; it is fed by the nickname step when
            // an account is being added.
            observe(select { close }) {
                viewModel
                finish()
            }
        }

        firstLoginViewModel.run {
            // First login completion is not handled here; it is passed straight to the onboarding
            // view model to choose the next step.
            observe(subjects.select { firstLoginComplete }) {
                viewModel.onFirstLoginComplete()
            }
        }

        accountSetupViewModel.run {
            // Account setup errors use showErrorDialog, unlike the onboarding subjects, which use
            // showError.
            observe(subjects.select { customerIdLookup }) { result ->
                when (result) {
                    is Either.Right -> {
                        val customerId = result.i
                        val onboardingViewModel = viewModel
                        onboardingViewModel.eventTracker.onAccountAdded()
                        // The progress save is attached to both the error and success callbacks,
                        // so progress is saved whether the accounts refresh fails or succeeds.
                        onboardingViewModel.disposables += onboardingViewModel.accountsDataStore.refreshAccounts()
                            .subscribeBy(onError = { onboardingViewModel.saveOnboardingProgress() }) { onboardingViewModel.saveOnboardingProgress() }
                        // The customer id goes out to the onboarding view model right after the
                        // refresh is subscribed, so later steps can react to it.
                        onboardingViewModel.subjects.customerId.onNext(Either.Right(customerId))
                    }
                    is Either.Left -> showErrorDialog(result.i)
                }
            }

            // A completed setup only pokes the refresh subject; the onboarding view model decides
            // what follows.
            observe(subjects.select { accountSetupComplete }) { result -> when (result) {
                is Either.Right -> viewModel.subjects.refresh.onNext(unitResult)
                is Either.Left -> showErrorDialog(result.i)
            } }

            // The requested item is forwarded unchanged, errors included, so the infoText observer
            // above handles both the tooltip and the error display.
            observe(subjects.select { infoTextRequested }) { result ->
                viewModel.subjects.infoText.onNext(result)
            }

            observe(subjects.select { closeRequested }) { result -> when (result) {
                is Either.Right -> finish()
                is Either.Left -> showError(result.i)
            } }
        }

        accountNicknameViewModel.run {
            observe(subjects.select { nicknameSaved }) {
                val onboardingViewModel = viewModel
                // The filter lets the primary account through only while adding an account, so
                // setPrimaryAccount is called only in that mode.
                onboardingViewModel.disposables += onboardingViewModel.accountsDataStore.primaryAccount()
                    .filter { onboardingViewModel.isAddingAccount }
                    .flatMapCompletable { account -> onboardingViewModel.accountsDataStore.setPrimaryAccount(account) }
                    .subscribe()
                // Progress is saved before the branch below, so it is stored whichever of the
                // three paths is taken.
                onboardingViewModel.saveOnboardingProgress()
                // Adding an account from inside the app ends the flow; otherwise continue with notifications
                if (onboardingViewModel.isAddingAccount) {
                    onboardingViewModel.subjects.close.onNext(unitResult)
                } else if (onboardingViewModel.skipNotificationOnboarding) {
                    onboardingViewModel.subjects.showDashboard.onNext(unitResult)
                } else {
                    onboardingViewModel.startNotificationOnboarding(true)
                }
            }
        }

        notificationOnboardingStartViewModel.run {
            // Example: if the first primary account preference passing the filter is bill-limit
            // eligible, the showBillLimit subject is fired; if the preference yields none before
            // completing, firstElement stays empty and switchIfEmpty uses the usage-update-or-next
            // launcher instead.
            observe(subjects.select { enableNotifications }) {
                val onboardingViewModel = viewModel
                // Shows the bill limit screen when the primary account allows it, else the next step
                onboardingViewModel.disposables += onboardingViewModel.primaryAccountPreference()
                    .filter { account -> account.isBillLimitEligible }
                    .firstElement()
                    .map { onboardingViewModel.subjects.showBillLimit }
                    .switchIfEmpty(onboardingViewModel.notificationSettingsUsageUpdateOrNextLauncher())
                    .subscribe { launcher -> launcher.onNext(unitResult) }
            }

            // Skipping launches the dashboard directly rather than through the showDashboard
            // subject, then finishes this activity.
            observe(subjects.select { skipNotifications }) {
                DashboardActivity.Launcher.start(this@OnboardingActivity, intent.getDeepLink())
                finish()
            }
        }

        notificationOnboardingBillLimitViewModel.run {
            // After the bill limit is saved, the next screen comes from the same
            // usage-update-or-next launcher used when bill limit is skipped.
            observe(subjects.select { billLimitSaved }) {
                val onboardingViewModel = viewModel
                onboardingViewModel.disposables += onboardingViewModel.notificationSettingsUsageUpdateOrNextLauncher()
                    .subscribe { launcher -> launcher.onNext(unitResult) }
            }
        }

        notificationOnboardingUsageUpdateViewModel.run {
            // After usage updates are saved, the general-or-next launcher picks the following
            // step.
            observe(subjects.select { usageUpdateSaved }) {
                val onboardingViewModel = viewModel
                onboardingViewModel.disposables += onboardingViewModel.notificationSettingsGeneralOrNextLauncher()
                    .subscribe { launcher -> launcher.onNext(unitResult) }
            }
        }

        notificationOnboardingGeneralViewModel.run {
            observe(subjects.select { generalNotificationsSaved }) {
                val onboardingViewModel = viewModel
                // Progress is saved first, so it is stored whether or not push registration is
                // attempted.
                onboardingViewModel.saveOnboardingProgress()
                val pushSettings = onboardingViewModel.pushSettings
                if (pushSettings.isSupported() && pushSettings.isEnabled()) {
                    // The token is synced and then registered; onErrorComplete turns any failure
                    // into completion, so doOnComplete still moves on to the enrollment-or-next
                    // step even when registration fails.
                    onboardingViewModel.disposables += onboardingViewModel.pushDataStore.syncTokenWithServer()
                        .flatMapCompletable { token -> onboardingViewModel.pushDataStore.registerToken(token) }
                        .onErrorComplete()
                        .toFlowable<Unit>()
                        .doOnComplete {
                            onboardingViewModel.disposables += onboardingViewModel.lorleToOrNextLauncher()
                                .subscribe { launcher -> launcher.onNext(unitResult) }
                        }
                        .applySchedulers(onboardingViewModel.schedulers)
                        .subscribe()
                } else {
                    // Without push support or with push disabled, no token work is done and the
                    // flow moves straight to the enrollment-or-next step.
                    onboardingViewModel.disposables += onboardingViewModel.lorleToOrNextLauncher()
                        .subscribe { launcher -> launcher.onNext(unitResult) }
                }
            }
        }

        onboardingLorleToAutoEnrollViewModel.run {
            observe(subjects.select { lorleToAutoEnrollDone }) {
                val onboardingViewModel = viewModel
                // Wraps the view model's lorleToAutoEnrolled flag in Either.Right, and the
                // showDashboardAfterLorleTo observer above passes it to the dashboard launcher.
                onboardingViewModel.subjects.showDashboardAfterLorleTo
                    .onNext(Either.Right(onboardingViewModel.lorleToAutoEnrolled))
            }
        }

        onboardingLorleToEnrollViewModel.run {
            observe(subjects.select { termsClicked }) {
                // Opens the terms URL from string resources in the default web layout; this
                // activity stays open beneath it.
                WebActivity.start(this@OnboardingActivity, getString(R.string.terms_and_conditions_url), R.layout.activity_web_default)
            }

            observe(subjects.select { lorleToEnrollDone }) {
                // Finishing manual enrollment uses the plain dashboard path, which passes no
                // enrollment flag.
                viewModel.subjects.showDashboard.onNext(unitResult)
            }
        }
    }

    /**
     * Each remaining lifecycle override calls its hook with this activity before delegating to
     * super.
     */
    override fun onDestroy() {
        e.d.a.c.a.f(this)
        super.onDestroy()
    }

    override fun onPause() {
        e.d.a.c.a.g(this)
        super.onPause()
    }

    override fun onPostCreate(bundle: Bundle?) {
        e.d.a.c.a.h(this)
        super.onPostCreate(bundle)
    }

    override fun onPostResume() {
        e.d.a.c.a.i(this)
        super.onPostResume()
    }

    override fun onRestart() {
        e.d.a.c.a.j(this)
        super.onRestart()
    }

    override fun onResume() {
        e.d.a.c.a.k(this)
        super.onResume()
    }

    override fun onStart() {
        e.d.a.c.a.l(this)
        super.onStart()
    }

    override fun onStop() {
        e.d.a.c.a.m(this)
        super.onStop()
    }

    /**
     * Deep link intents for this host are built by the shared createDeepLinkIntent extension.
     */
    override fun createIntent(context: Context, path: DeepLink): Intent = createDeepLinkIntent(context, path)

    companion object {
        // Shared by start, which writes the extra, and configureKodein, which binds it.
        private const val OVERRIDE_ADD_ACCOUNT = "override_add_account"

        // Example: start(context) sends addAccount false and DeepLink.NONE.
        // FLAG_ACTIVITY_CLEAR_TOP means that if an OnboardingActivity is already in the task, the
        // activities above it are cleared rather than stacking a second onboarding flow on top.
        fun start(context: Context, addAccount: Boolean = false, deepLink: DeepLink = DeepLink.NONE) {
            context.startActivity(
                Intent(
                    context,
                    OnboardingActivity::class.java
                )
                    .putExtra(OVERRIDE_ADD_ACCOUNT, addAccount)
                    .putDeepLink(deepLink)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }
}
