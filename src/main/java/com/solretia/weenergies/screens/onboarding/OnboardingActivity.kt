/*
 * Drives the first sign-in as a chain of fragment steps: choosing the account type, the account
 * setup form, nicknames, then the alert steps (start, bill limit, usage update, general) and an
 * optional paperless step, ending on the dashboard. Each step advances when the activity observes
 * a stream on that step's view model and swaps in the next fragment through a small
 * function-object class, which hides the keyboard as it builds the fragment. View models are
 * resolved from an activity-level Kodein container that extends the inherited one. One saved flag
 * records whether the alert steps have begun, so a recreated screen subscribes to them again
 * without resetting them. When the add-account extra is set, the screen closes after the nickname
 * step instead of going on to the alerts.
 */
package com.solretia.weenergies.screens.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.unitResult
import app.common.hideKeyboard
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.putDeepLink
import com.wecenergygroup.wps.R
import androidx.lifecycle.ViewModelProvider
import app.client.core.common.getViewModel
import app.common.createViewModelFactory
import app.client.core.screen.AppError
import app.client.core.screen.replaceFragmentSlideLeft
import app.client.core.ui.onboarding.OnboardingUseCase
import app.client.core.ui.onboarding.flow.LoginFlow
import app.client.core.ui.onboarding.flow.OnboardingFlow
import app.client.core.ui.onboarding.flow.OnboardingFlowHandler
import app.client.core.ui.onboarding.viewmodel.BillingViewModel
import app.client.core.ui.onboarding.viewmodel.NotificationOnboardingViewModel
import app.onboarding.notifications.NotificationSettingsViewModel
import app.onboarding.notifications.DollarThresholdViewModel
import app.onboarding.notifications.UsageSummaryViewModel
import app.onboarding.notifications.GeneralNotificationsViewModel
import app.onboarding.notifications.LorleToEnrollViewModel
import app.onboarding.notifications.AccountFilterMapper
import app.account.alerts.ModifyNotificationSetupMapper
import app.account.alerts.NotificationSetupViewModel as AlertSetupViewModel
import app.account.domain.PushDataStore
import app.client.core.ui.onboarding.viewmodel.OnboardingUiState
import app.client.core.ui.onboarding.viewmodel.PaymentViewModel
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginFragment
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingBillLimitFragment
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingGeneralFragment
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingStartFragment
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingUsageUpdateFragment
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingLorleToAutoEnrollFragment
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingLorleToEnrollFragment
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.TypeReference
import org.kodein.di.android.closestKodein
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import arrow.core.Either
import app.onboarding.account.AccountSetupViewModel
import app.onboarding.account.AccountNicknameViewModel2
import app.analytics.observe
import app.client.core.screens.onboarding.account.AccountSetupViewModel as AccountFormViewModel
import app.common.ResourceText
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.utils.bindViewModel
import p.b.i

/**
 * Implements KodeinAware so that every `by instance()` property below resolves from the `kodein`
 * container declared in this class.
 */
class OnboardingActivity : BaseActivity(), KodeinAware {

    override val layoutResId: Int = R.layout.activity_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first step is choosing the account type; a recreated screen keeps its fragments.
        if (savedInstanceState == null) {
            // FirstLoginObserver ignores its argument, so unitResult serves only to call it; the
            // first-login fragment is placed directly, without waiting for any stream.
            FirstLoginObserver(this)(unitResult)
        }
        // Restored before any observer below reads it. A missing bundle gives false, which means a
        // fresh start.
        notificationStepsStarted = savedInstanceState?.getBoolean(NOTIFICATION_STEPS_STARTED) ?: false
        // "Choose account type" opens the account setup form; a linked account goes on to its
        // nickname, and the last nickname ends the flow.
        observe(accountSetupViewModel.stepState.subject, AccountSetupResultHandler(this))
        // Attached results from the account setup form are handed to the nickname handler, which
        // moves a linked account on to naming.
        observe(accountFormViewModel.uiEvents.attached, AccountNicknameResultHandler(this))
        // A failed info lookup goes to showError. Otherwise the tooltip screen receives the three
        // text ids wrapped as ResourceText and the two image ids unwrapped.
        observe(accountFormViewModel.uiEvents.showInfo) { result ->
            result.fold({ showError(it) }, { info ->
                TooltipActivity.start(this, ResourceText(info.toolbarTitleId), ResourceText(info.titleId),
                    ResourceText(info.descriptionId), info.imageTitleId, info.imageDrawableId)
            })
        }
        // observeNotificationSteps adds new subscriptions on every call. The flag check below
        // therefore stops a later nickname event from subscribing the alert streams a second time.
        observe(accountNicknameViewModel.uiEvents.subject) {
            // Adding an account from the profile returns there; the first sign-in goes on to the
            // alert steps.
            if (intent.getBooleanExtra(OVERRIDE_ADD_ACCOUNT, false)) finish()
            else if (!notificationStepsStarted) observeNotificationSteps()
        }
        // A recreated screen on the alert steps observes them again without restarting them.
        if (notificationStepsStarted) observeNotificationSteps()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persisting the flag lets onCreate tell a recreated alert flow apart from a fresh
        // sign-in.
        outState.putBoolean(NOTIFICATION_STEPS_STARTED, notificationStepsStarted)
    }

    // The alert steps' view models load the linked accounts' preferences, so they are made only
    // once the accounts are linked. Each step leads to the next whatever was chosen; the paperless
    // step ends the flow on the dashboard.
    private fun observeNotificationSteps() {
        // The steps are chained in this order: start, then bill limit (here), then usage update,
        // then general. Each observer ignores the emitted value.
        observe(notificationOnboardingStartViewModel.state.showNextScreen, BillLimitSettingsObserver(this))
        // The value from the bill-limit step is discarded, and the next step opens whatever was
        // chosen.
        observe(dollarThresholdViewModel.streams.permissionResults) { UsageUpdateSettingsObserver(this)(unitResult) }
        observe(usageSummaryViewModel.streams.permissionResults) { GeneralSettingsObserver(this)(unitResult) }
        // The alert setup starts from reset choices; once the general notifications are chosen it
        // saves them for the primary account with this device's push contact method. The paperless
        // step is offered only while an account still gets paper bills.
        if (!notificationStepsStarted) alertSetupViewModel.launchNotificationSetting(false)
        // Each general-step result is handled in order by concatMapSingle. The push contact method
        // is read, then mapped through ModifyNotificationSetupMapper, and only after that Single
        // completes are the accounts fetched. A second emission waits until the first chain
        // finishes.
        observe(generalNotificationsViewModel.streams.permissionResults.concatMapSingle {
            pushDataStore.getPushContactMethod().flatMap(ModifyNotificationSetupMapper(alertSetupViewModel))
        }.concatMapSingle {
            // A Left from the accounts lookup, or an empty filtered list, ends on the dashboard. A
            // failed lookup therefore skips the paperless step and shows no error.
            lorleToEnrollViewModel.accountsDataStore.getAccounts().map(AccountFilterMapper)
        }) { accounts ->
            if (accounts is Either.Right && accounts.b.isNotEmpty()) LorleToEnrollHandler(this)(unitResult)
            else finishOnDashboard()
        }
        // Any request from the paperless step ends the flow. Its payload is not inspected.
        observe(lorleToEnrollViewModel.state.requests) { finishOnDashboard() }
        // The paperless step's terms link opens the terms in the app's web screen.
        observe(lorleToEnrollViewModel.state.select(ResultFlowSelector)) {
            WebActivity.start(this, getString(R.string.terms_and_conditions_url), R.layout.activity_web_default)
        }
        // Only the first entry places the start fragment, passing Right(false) so that stateLoaded
        // begins false. After recreation the restored fragment stays where it is.
        if (!notificationStepsStarted) NotificationSettingsObserver(this)(Either.Right(false))
        // The flag is set after the subscriptions so that the checks above see the value from
        // before this call.
        notificationStepsStarted = true
    }

    private fun finishOnDashboard() {
        // The deep link that start() put on the intent is forwarded, so it still reaches the
        // dashboard after onboarding.
        DashboardActivity.Launcher.start(this, intent.getDeepLink())
        // Finishing removes onboarding from the back stack, so Back on the dashboard does not
        // return to these steps.
        finish()
    }

    /**
     * These delegates resolve on first access. The first access happens inside onCreate or
     * observeNotificationSteps, once the container can be built.
     */
    private val dollarThresholdViewModel: DollarThresholdViewModel by instance()
    private val usageSummaryViewModel: UsageSummaryViewModel by instance()
    private val generalNotificationsViewModel: GeneralNotificationsViewModel by instance()
    private val lorleToEnrollViewModel: LorleToEnrollViewModel by instance()
    private val alertSetupViewModel: AlertSetupViewModel by instance()
    private val pushDataStore: PushDataStore by instance()
    /**
     * Becomes true once the alert steps have been subscribed. It is saved and restored across
     * recreation.
     */
    private var notificationStepsStarted = false

    private val accountSetupViewModel: AccountSetupViewModel by instance()
    private val accountFormViewModel: AccountFormViewModel by instance()
    private val accountNicknameViewModel: AccountNicknameViewModel2 by instance()

    // Closes the keyboard of the step being left before the account setup form comes in.
    fun prepareAccountSetup() {
        hideKeyboard()
    }

    // Closes the keyboard of the step being left before the next step slides in.
    fun prepareFragmentTransition() {
        hideKeyboard()
    }

    companion object {
        /**
         * Used both as the intent extra key and as the Kodein tag of the bound Boolean.
         */
        private const val OVERRIDE_ADD_ACCOUNT = "override_add_account"
        private const val NOTIFICATION_STEPS_STARTED = "notification_steps_started"

        /**
         * The defaults mean a first sign-in with no deep link. FLAG_ACTIVITY_CLEAR_TOP removes any
         * activities above an existing OnboardingActivity in the task instead of stacking another
         * one on top.
         */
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

    /**
     * closestKodein looks up the nearest Kodein container reachable from this activity's context.
     */
    private val parentKodein by closestKodein()
    /**
     * Building lazily defers the `intent` reads below until the first resolution, which happens
     * during onCreate. Extending the inherited container keeps its bindings visible here.
     */
    override val kodein = Kodein.lazy {
        extend(super@OnboardingActivity.kodein)

        // Each resolution goes through PaymentViewModelLazy, which asks the activity's
        // ViewModelStore. Repeated lookups return the same stored instance rather than a new one.
        bind<PaymentViewModel>() with provider(PaymentViewModelLazy(this@OnboardingActivity) {
            PaymentViewModel(instance(), instance(), instance(), instance())
        })

        bind<BillingViewModel>() with provider(BillingViewModelLazy(this@OnboardingActivity) {
            BillingViewModel(instance(), instance(), instance(), instance())
        })

        bindViewModel<AccountSetupViewModel>(this@OnboardingActivity) {
            AccountSetupViewModel(instance(), instance(), instance())
        }

        // The alert and paperless steps after the nicknames.
        bindViewModel<NotificationSettingsViewModel>(this@OnboardingActivity) { OnboardingDependenciesCreator(this) }
        bindViewModel<DollarThresholdViewModel>(this@OnboardingActivity) { AddAccountDependenciesCreator(this) }
        bindViewModel<UsageSummaryViewModel>(this@OnboardingActivity) { OnboardingViewModelCreator(this) }
        bindViewModel<GeneralNotificationsViewModel>(this@OnboardingActivity) {
            GeneralNotificationsViewModel(instance(), instance(), instance(), instance())
        }
        bindViewModel<LorleToEnrollViewModel>(this@OnboardingActivity) { LoginDependencies(this) }
        // The alert setup; adding an account from the profile goes to the account number instead.
        bind<Boolean>(tag = OVERRIDE_ADD_ACCOUNT) with instance(intent.getBooleanExtra(OVERRIDE_ADD_ACCOUNT, false))
        bindViewModel<AlertSetupViewModel>(this@OnboardingActivity) { AccountDependencies(this) }

        // The account setup form; adding an account from the profile shows its cancel button.
        bindViewModel<AccountFormViewModel>(this@OnboardingActivity) {
            AccountFormViewModel(instance(), instance(), intent.getBooleanExtra(OVERRIDE_ADD_ACCOUNT, false))
        }

        // The nickname step; adding an account from the profile shows its settings toolbar.
        bindViewModel<AccountNicknameViewModel2>(this@OnboardingActivity) {
            AccountNicknameViewModel2(instance(), instance(), intent.getBooleanExtra(OVERRIDE_ADD_ACCOUNT, false))
        }
    }

    /**
     * Function object used as a Kodein provider. It gets the view model through a
     * ViewModelProvider over the owner's store instead of calling the factory directly.
     */
    class PaymentViewModelLazy(private val owner: FragmentActivity, private val factory: DKodeinAware.() -> PaymentViewModel) : (NoArgBindingKodein<Any?>) -> PaymentViewModel {
        override operator fun invoke(bindingKodein: NoArgBindingKodein<Any?>): PaymentViewModel {
            // Falls back to the activity's default factory when no Kodein-backed factory is available
            val factoryPromise = bindingKodein.createViewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            // The class serves as the store key, so a given owner store keeps one PaymentViewModel
            // for these lookups.
            return getViewModel(ViewModelProvider(owner.viewModelStore, factoryPromise), PaymentViewModel::class)
        }
    }

    /**
     * Private to the activity but read by the nested NotificationSettingsObserver, which Kotlin
     * allows for nested classes.
     */
    private val notificationOnboardingStartViewModel: NotificationSettingsViewModel by instance()

    /**
     * Same mechanism as PaymentViewModelLazy, applied to BillingViewModel.
     */
    class BillingViewModelLazy(private val owner: FragmentActivity, private val factory: DKodeinAware.() -> BillingViewModel) : (NoArgBindingKodein<Any?>) -> BillingViewModel {
        override operator fun invoke(bindingKodein: NoArgBindingKodein<Any?>): BillingViewModel {
            // Falls back to the activity's default factory when no Kodein-backed factory is available
            val factoryPromise = bindingKodein.createViewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            return getViewModel(ViewModelProvider(owner.viewModelStore, factoryPromise), BillingViewModel::class)
        }
    }

    /**
     * An anonymous TypeReference subclass, which keeps the OnboardingUseCase type argument
     * available at runtime.
     */
    private fun useCaseRef() = object : TypeReference<OnboardingUseCase>() {}

    /**
     * On Right, it copies the success value into the start view model's stateLoaded before
     * requesting the fragment swap. On Left, it shows the error and stays on the current step.
     */
    class NotificationSettingsObserver(private val activity: OnboardingActivity) : (p.b.a<AppError, Boolean>) -> Unit {
        /**
         * Passes a factory rather than a fragment, and the keyboard is hidden at the moment the
         * fragment is built.
         */
        class NotificationStartFragmentFactory(private val observer: NotificationSettingsObserver) : () -> Fragment {
            override operator fun invoke(): Fragment {
                observer.activity.prepareFragmentTransition()
                return NotificationOnboardingStartFragment()
            }
        }
        override operator fun invoke(result: p.b.a<AppError, Boolean>) {
            when (result) {
                is Either.Right -> {
                    val viewModel = activity.notificationOnboardingStartViewModel
                    viewModel.stateLoaded = result.i
                    activity.replaceFragmentSlideLeft(tag = "Notification Settings Start", fragmentFactory = NotificationStartFragmentFactory(this))
                }
                is Either.Left -> activity.showError(result.i)
            }
        }
    }

    /**
     * Ignores its argument, so a success or a failure alike opens the general notifications step.
     */
    class GeneralSettingsObserver(private val activity: OnboardingActivity) : (p.b.a<AppError, Unit>) -> Unit {
        class GeneralFragmentFactory(private val observer: GeneralSettingsObserver) : () -> Fragment {
            override operator fun invoke(): Fragment {
                observer.activity.prepareFragmentTransition()
                return NotificationOnboardingGeneralFragment()
            }
        }

        override operator fun invoke(result: p.b.a<AppError, Unit>) {
            activity.replaceFragmentSlideLeft(tag = "Notification Settings General", fragmentFactory = GeneralFragmentFactory(this))
        }
    }

    /**
     * Opens the usage update step whatever value it receives, following the same factory pattern
     * as the other step observers.
     */
    class UsageUpdateSettingsObserver(private val activity: OnboardingActivity) : (p.b.a<AppError, Unit>) -> Unit {
        class UsageUpdateFragmentFactory(private val observer: UsageUpdateSettingsObserver) : () -> Fragment {
            override operator fun invoke(): Fragment {
                observer.activity.prepareFragmentTransition()
                return NotificationOnboardingUsageUpdateFragment()
            }
        }
        override operator fun invoke(result: p.b.a<AppError, Unit>) {
            activity.replaceFragmentSlideLeft(tag = "Notification Settings Usage Update", fragmentFactory = UsageUpdateFragmentFactory(this))
        }
    }

    /**
     * Opens the bill limit step for any value. It is reached from the start step's showNextScreen
     * stream.
     */
    class BillLimitSettingsObserver(private val activity: OnboardingActivity) : (p.b.a<AppError, Unit>) -> Unit {
        class BillLimitFragmentFactory(private val observer: BillLimitSettingsObserver) : () -> Fragment {
            override operator fun invoke(): Fragment {
                observer.activity.prepareFragmentTransition()
                return NotificationOnboardingBillLimitFragment()
            }
        }

        override operator fun invoke(result: p.b.a<AppError, Unit>) {
            activity.replaceFragmentSlideLeft(tag = "Notification Settings Bill Limit", fragmentFactory = BillLimitFragmentFactory(this))
        }
    }

    /**
     * Opens the account-type step for any value. onCreate calls it once on a fresh launch.
     */
    class FirstLoginObserver(private val activity: OnboardingActivity) : (p.b.a<AppError, Unit>) -> Unit {
        class FirstLoginFragmentFactory(private val observer: FirstLoginObserver) : () -> Fragment {
            override operator fun invoke(): Fragment {
                observer.activity.prepareFragmentTransition()
                return FirstLoginFragment()
            }
        }
        override operator fun invoke(result: p.b.a<AppError, Unit>) {
            activity.replaceFragmentSlideLeft(tag = "First Login", fragmentFactory = FirstLoginFragmentFactory(this))
        }
    }

    /**
     * Selector function object that returns the startResult stream of the flow outputs without
     * transforming it.
     */
    class NotificationStartResultSelector : (OnboardingFlow.Outputs) -> y.b.a<p.b.a<AppError, Unit>> {
        override operator fun invoke(state: OnboardingFlow.Outputs): y.b.a<p.b.a<AppError, Unit>> =
            state.startResult
    }

    /**
     * Returns the generalResult stream from the settings outputs unchanged.
     */
    class GeneralResultSelector : (NotificationSettingsViewModel.Outputs) -> y.b.a<p.b.a<AppError, Boolean>> {
        override operator fun invoke(state: NotificationSettingsViewModel.Outputs): y.b.a<p.b.a<AppError, Boolean>> =
            state.generalResult
    }

    /**
     * Returns the usageUpdateResult stream from the onboarding outputs unchanged.
     */
    class UsageUpdateResultSelector : (NotificationOnboardingViewModel.Outputs) -> y.b.a<p.b.a<AppError, Unit>> {
        override operator fun invoke(state: NotificationOnboardingViewModel.Outputs): y.b.a<p.b.a<AppError, Unit>> =
            state.usageUpdateResult
    }

    /**
     * Returns the billLimitResult stream from the onboarding outputs unchanged.
     */
    class BillLimitResultSelector : (NotificationOnboardingViewModel.Outputs) -> y.b.a<p.b.a<AppError, Unit>> {
        override operator fun invoke(state: NotificationOnboardingViewModel.Outputs): y.b.a<p.b.a<AppError, Unit>> =
            state.billLimitResult
    }

    /**
     * Opens the paperless enrollment step for any value. It is invoked only when the filtered
     * account list is non-empty.
     */
    class LorleToEnrollHandler(private val activity: OnboardingActivity) : (p.b.a<AppError, Unit>) -> Unit {
        class LorleToEnrollFragmentFactory(private val handler: LorleToEnrollHandler) : () -> Fragment {
            override operator fun invoke(): Fragment {
                handler.activity.prepareFragmentTransition()
                return OnboardingLorleToEnrollFragment()
            }
        }

        override operator fun invoke(result: p.b.a<AppError, Unit>) {
            activity.replaceFragmentSlideLeft(tag = "Paper Free Enroll", fragmentFactory = LorleToEnrollFragmentFactory(this))
        }
    }

    /**
     * Opens the paperless auto-enroll fragment for any value, using the same
     * hide-keyboard-then-build factory as the other steps.
     */
    class LorleToAutoEnrollObserver(private val activity: OnboardingActivity) : (p.b.a<AppError, Unit>) -> Unit {
        class LorleToAutoEnrollFragmentFactory(private val observer: LorleToAutoEnrollObserver) : () -> Fragment {
            override operator fun invoke(): Fragment {
                observer.activity.prepareFragmentTransition()
                return OnboardingLorleToAutoEnrollFragment()
            }
        }

        override operator fun invoke(result: p.b.a<AppError, Unit>) {
            activity.replaceFragmentSlideLeft(tag = "Paper Free AutoEnroll", fragmentFactory = LorleToAutoEnrollFragmentFactory(this))
        }
    }

    /**
     * Each of these empty subclasses keeps its generic argument in the superclass signature,
     * giving Kodein a runtime type token for that type.
     */
    class OnboardingUiStateRef : TypeReference<OnboardingUiState>()
    class OnboardingStateRef2 : TypeReference<BillingViewModel>()

    class OnboardingKeyRef : TypeReference<OnboardingFlow>()

    class OnboardingHandlerRef : TypeReference<OnboardingFlowHandler>()

    class LoginFlowRef : TypeReference<LoginFlow>()

    /**
     * Type token for PaymentViewModel, which is the type bound through PaymentViewModelLazy above.
     */
    class OnboardingStateRef : TypeReference<PaymentViewModel>()
}
