package com.solretia.weenergies.screens.lorleto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.ViewModelActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import io.reactivex.Maybe

/** The paper-free billing view model, under the name the activity binds it by. */
typealias LorleToBillingViewModel = app.lorleto.billing.BillingViewModel

/** The flow's fragments, under the names the activity shows them by. */
internal typealias InfoCarouselFragmentFactory = app.lorleto.billing.CarouselFragmentFactory
internal typealias EnrollmentConfirmationFragmentFactory = app.lorleto.billing.ConfirmationFragmentFactory
internal typealias UnenrollmentConfirmationFragmentFactory = app.lorleto.billing.ConfirmationFragmentCreator

/** [ViewModelActivity.addFragment] (the companion's) under the name the activity calls it by. */
internal fun FragmentActivity.showFragment(
    tag: String,
    addToBackStack: Boolean = true,
    clearBackStack: Boolean = false,
    factory: () -> Fragment
) = ViewModelActivity.addFragment(this, tag, addToBackStack, clearBackStack, factory)

/** The dialog's answer (true for the positive action), under the name the activity reads it by. */
internal val OverviewDisconnectionsDialogFragment.result: Maybe<Boolean> get() = valueMaybe

/** [OverviewDisconnectionsDialogFragment.newInstance] with the action texts under the activity's names. */
internal fun OverviewDisconnectionsDialogFragment.Companion.newInstance(
    title: String,
    message: String,
    negativeAction: String,
    positiveAction: String
) = newInstance(title, message, negativeActionText = negativeAction, positiveActionText = positiveAction)
