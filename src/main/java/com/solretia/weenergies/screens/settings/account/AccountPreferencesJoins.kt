package com.solretia.weenergies.screens.settings.account

import android.content.Context
import androidx.fragment.app.Fragment
import app.account.preferences.AccountPreferencesState
import app.base.ViewModelActivity
import app.chart.ConfirmDialogFragment
import app.common.ResourceText
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R

/** The nickname part's view model (validates and saves the nickname), under the names this package uses. */
typealias AccountNicknameViewModel = app.account.preferences.AccountNicknameViewModel
typealias AccountPreferencesNicknameViewModel = app.account.preferences.AccountNicknameViewModel

/** The nickname's validation and save results, under the name the nickname part reads them by. */
val AccountNicknameViewModel.viewState: app.account.preferences.AccountNicknameViewModel.NicknameSubjects get() = subjects

/** The helpers of app.account.preferences that this package names. */
typealias AccountSettingsChangeHandler = app.account.preferences.AccountSettingsChangeHandler
typealias NicknameFragmentFactory = app.account.preferences.NicknameFragmentFactory
internal typealias NicknameToggleConsumer = app.account.preferences.NicknameToggleConsumer

/** The state's address and nickname, under the names the preferences part reads them by. */
internal val AccountPreferencesState.accountAddress: String get() = address
internal val AccountPreferencesState.accountNickname: String get() = nickname

/**
 * Shows the part in the container under [tag]; a part shown over another goes on the back stack
 * (under its tag), so the back button returns to the one below.
 */
fun ViewModelActivity<*>.addFragment(tag: String, factory: () -> Fragment) =
    addFragment(tag, addToStack = supportFragmentManager.findFragmentById(R.id.fragment_container) != null,
        fragmentFactory = factory)

/** The spinner follows the view model's loading state once the screen is laid out. */
fun LoadingSpinnerDecorator.onLoadedAction() = attach()

/** [ServiceChoiceActivity.launch] under the name the preferences part opens it by. */
fun ServiceChoiceActivity.Companion.start(context: Context) = launch(context)

/** [ConfirmDialogFragment.newInstance] under the argument names the activity passes. */
fun ConfirmDialogFragment.Companion.newInstance(
    context: Context,
    title: ResourceText,
    body: ResourceText,
    positiveText: ResourceText,
    negativeText: ResourceText
): ConfirmDialogFragment = newInstance(context, title, body, positiveText, negativeText)
