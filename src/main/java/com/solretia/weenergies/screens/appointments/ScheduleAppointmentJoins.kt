package com.solretia.weenergies.screens.appointments

import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import arrow.core.Either
import io.reactivex.Single
import io.reactivex.functions.Function

// The inspection appointment's view model and helpers (app/schedule/actions) under the names the
// appointment screen reads them by.

typealias ScheduleAppointmentViewModel = app.schedule.actions.ScheduleAppointmentViewModel
typealias DisplayNameMapper = app.schedule.actions.DisplayNameMapper
typealias HeaderTitleFormatter = app.schedule.actions.HeaderTitleFormatter
typealias ScheduleResultMapper = app.schedule.actions.ScheduleResultMapper

/** The signed-in user's profile store. */
internal val ScheduleAppointmentViewModel.profileStore: ProfileDataStore get() = profileDataStore

/** The spinner shown while the header loads. */
internal val ScheduleAppointmentViewModel.loadingSpinner get() = loadingSpinnerViewModel

/** The chosen account, again on each choice. */
internal fun ScheduleAppointmentViewModel.accounts() = accounts

/** What the header greets the user by: the profile's first name. */
internal fun ProfileDataStore.getProfile(): Single<Either<DataError, String>> = firstName

/** One result through a mapper. */
internal fun <T, R> Function<T, R>.map(value: T): R = apply(value)

/** The header's title from the first name and the property's name. */
internal fun HeaderTitleFormatter.format(firstName: String, property: String) = invoke(firstName, property)
