/*
 * Hosts the account preference screens in one fragment container and gets every view model through
 * Kodein bindings backed by this activity's ViewModelStore. On create it adds the "base" fragment,
 * keeps the view model's baseKey in step with the top back-stack entry, and observes view model
 * streams that open the nickname fragment, ask to confirm a save, or leave the screen. The back
 * key does not close the screen directly: the first isModified value goes to
 * AccountSettingsChangeHandler. Tab switches requested through the account selector tracker wait
 * for a confirmation dialog, whose dismissal goes to AccountPreferencesPrimaryAccountConsumer with
 * the Int from the request.
 */
package com.solretia.weenergies.screens.settings.account

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import app.analytics.addDisposable
import app.analytics.observe
import app.common.viewModelFactory
import app.chart.ConfirmDialogFragment
import com.solretia.weenergies.screens.dashboard.AccountSelectorChangeTrackerViewModel
import app.dashboard.AccountTabsViewModel
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import app.common.ResourceText
import com.solretia.weenergies.utils.getViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import monitoring.agent.android.lifecycle.ActivityLifecycleLogger
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class AccountPreferencesActivity : ViewModelActivity<AccountPreferencesViewModel>() {

    override fun Kodein.Builder.configureKodein() {
        // Each view model is resolved through a ViewModelProvider scoped to this activity
        val tabsViewModelCreator: DKodein.() -> AccountTabsViewModel = {
            AccountTabsViewModel(instance(), instance(), instance())
        }
        // The provider block runs on every lookup, but each lookup goes through this activity's
        // viewModelStore, so the instance kept in that store is what callers share.
        bind<AccountTabsViewModel>() with provider {
            val owner = this@AccountPreferencesActivity
            // When viewModelFactory yields null, the activity's default factory is used instead of
            // the creator lambda.
            val factory = viewModelFactory(tabsViewModelCreator) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, factory).getViewModel(AccountTabsViewModel::class)
        }

        val preferencesViewModelCreator: DKodein.() -> AccountPreferencesViewModel = {
            AccountPreferencesViewModel(instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<AccountPreferencesViewModel>() with provider {
            val owner = this@AccountPreferencesActivity
            val factory = viewModelFactory(preferencesViewModelCreator) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, factory).getViewModel(AccountPreferencesViewModel::class)
        }

        val nicknameViewModelCreator: DKodein.() -> AccountNicknameViewModel = {
            AccountNicknameViewModel(instance(), instance())
        }
        bind<AccountNicknameViewModel>() with provider {
            val owner = this@AccountPreferencesActivity
            val factory = viewModelFactory(nicknameViewModelCreator) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, factory).getViewModel(AccountNicknameViewModel::class)
        }

        val changeTrackerViewModelCreator: DKodein.() -> AccountSelectorChangeTrackerViewModel = {
            AccountSelectorChangeTrackerViewModel()
        }
        bind<AccountSelectorChangeTrackerViewModel>() with provider {
            val owner = this@AccountPreferencesActivity
            val factory = viewModelFactory(changeTrackerViewModelCreator) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, factory).getViewModel(AccountSelectorChangeTrackerViewModel::class)
        }
    }

    /**
     * Resolved through the AccountPreferencesViewModel binding above, so it comes from the same
     * store as any other lookup of that type.
     */
    override val viewModel: AccountPreferencesViewModel by instance()
    override val layoutResId: Int = R.layout.activity_fragment_container

    companion object

    private val accountSelectorChangeTrackerViewModel: AccountSelectorChangeTrackerViewModel by instance()
    /**
     * Built when the activity is constructed; its onLoadedAction is only called in onCreate after
     * super.onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    /**
     * firstElement takes one isModified value and ends the subscription, so each press triggers
     * the handler at most once; if isModified completes without a value, onSuccess never runs and
     * the press does nothing.
     */
    override fun onBackPressed() {
        viewModel.run {
            addDisposable(disposables, isModified
                .firstElement()
                .subscribeBy(onSuccess = AccountSettingsChangeHandler(this)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The logger is told before super.onCreate runs.
        ActivityLifecycleLogger.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        loadingSpinner.onLoadedAction()

        // Keeps the view model informed about the fragment on top of the back stack
        supportFragmentManager.addOnBackStackChangedListener {
            // With entries "base" then "nickname", size is 2 and entry 1 gives "nickname".
            val size = supportFragmentManager.backStackEntryCount
            val name = if (size > 0) {
                supportFragmentManager.getBackStackEntryAt(size - 1).name
            } else {
                null
            }
            // An empty back stack, or a top entry added without a name, both fall back to "base",
            // the key used for the first fragment below.
            viewModel.baseKey = name ?: "base"
        }

        // Asks for confirmation before the account selector switches the tab
        val changeTracker = accountSelectorChangeTrackerViewModel
        // The string is the key for getOrCreateBinding. Flowable.defer reads
        // confirmationDialogRequests only when the live data subscribes, not at this point.
        val showConfirmDialog = changeTracker.getOrCreateBinding("Show Confirmation Dialog Before Switching the Tab") {
            PublisherLiveData(Flowable.defer { changeTracker.confirmationDialogRequests })
        } as PublisherLiveData<UIModelResult<Int>>
        observe(showConfirmDialog) {
            when (it) {
                is Either.Right -> {
                    // The Int carried by the Right value is handed to the consumer, which gets it
                    // once the dialog is dismissed.
                    val position = it.b
                    ConfirmDialogFragment.newInstance(this,
                        title = ResourceText(R.string.account_preferences_save_confirm_title),
                        body = ResourceText(R.string.account_preferences_save_exit_confirm_body),
                        positiveText = ResourceText(R.string.account_preferences_save_confirm_positive),
                        negativeText = ResourceText(R.string.account_preferences_save_confirm_negative)).also {
                        // The dismissal subscription is held in disposables2, not in the
                        // disposables used by onBackPressed.
                        addDisposable(this@AccountPreferencesActivity.disposables2,
                            it.dismissEvents.subscribe(AccountPreferencesPrimaryAccountConsumer(this@AccountPreferencesActivity, position)))
                        it.show(supportFragmentManager, null)
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }
        // Added under the same "base" key that baseKey falls back to when the back stack is empty.
        addFragment("base", factory = AccountPreferencesFragmentFactory)

        // A Right value from selectAccountRequests pushes the nickname fragment, and the
        // back-stack listener then sets baseKey to "nickname". A Left value is passed to
        // showError.
        observe(viewModel.refreshRequests.select { selectAccountRequests }) {
            when (it) {
                is Either.Right -> {
                    addFragment("nickname", factory = NicknameFragmentFactory)
                }
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.refreshRequests.select { saveRequests }) {
            when (it) {
                is Either.Right -> {
                    // Same title and buttons as the tab-switch dialog but with the save body; its
                    // dismissal goes to AccountPreferencesCloseConsumer.
                    ConfirmDialogFragment.newInstance(this,
                        title = ResourceText(R.string.account_preferences_save_confirm_title),
                        body = ResourceText(R.string.account_preferences_save_confirm_body),
                        positiveText = ResourceText(R.string.account_preferences_save_confirm_positive),
                        negativeText = ResourceText(R.string.account_preferences_save_confirm_negative)).also {
                        addDisposable(this@AccountPreferencesActivity.disposables2,
                            it.dismissEvents.subscribe(AccountPreferencesCloseConsumer(this@AccountPreferencesActivity)))
                        it.show(supportFragmentManager, null)
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.refreshRequests.select { cancelRequests }) {
            when (it) {
                is Either.Right -> {
                    // Calls the platform back handling directly, bypassing the override above, so
                    // the isModified check is not run again.
                    super.onBackPressed()
                }
                is Either.Left -> showError(it.a)
            }
        }

    }

    /**
     * Each lifecycle override from here on reports to ActivityLifecycleLogger first and then calls
     * super.
     */
    override fun onDestroy() {
        ActivityLifecycleLogger.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleLogger.onActivityPause(this)
        super.onPause()
    }

    override fun onPostCreate(bundle: Bundle?) {
        ActivityLifecycleLogger.onActivityPostCreate(this)
        super.onPostCreate(bundle)
    }

    override fun onPostResume() {
        ActivityLifecycleLogger.onActivityPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        ActivityLifecycleLogger.onActivityRestart(this)
        super.onRestart()
    }

    override fun onResume() {
        ActivityLifecycleLogger.onActivityResume(this)
        super.onResume()
    }

    override fun onStart() {
        ActivityLifecycleLogger.onActivityStart(this)
        super.onStart()
    }

    override fun onStop() {
        ActivityLifecycleLogger.onActivityStop(this)
        super.onStop()
    }

}
