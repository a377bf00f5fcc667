package com.solretia.weenergies.screens.settings.account

import io.reactivex.disposables.CompositeDisposable

/** The helpers of app.account.preferences that the activity names. */
typealias AccountPreferencesPrimaryAccountConsumer = app.account.preferences.AccountPreferencesPrimaryAccountConsumer
typealias AccountPreferencesCloseConsumer = app.account.preferences.AccountPreferencesCloseConsumer
typealias AccountPreferencesFragmentFactory = app.account.preferences.AccountPreferencesFragmentFactory

/** The activity's subscriptions, under the name its dialogs add theirs to. */
val AccountPreferencesActivity.disposables2: CompositeDisposable get() = disposables
