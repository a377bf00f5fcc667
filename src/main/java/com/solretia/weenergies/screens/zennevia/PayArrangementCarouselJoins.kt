package com.solretia.weenergies.screens.zennevia

import app.analytics.forwarding.MainView
import app.chart.ConfirmDialogFragment
import app.zennevia.ArrangementInfoConstants
import app.zennevia.PaymentArrangementViewModel
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment

// The names the payment arrangement's info carousel reads.

/** The carousel's one page: what a payment arrangement is. */
internal val info get() = ArrangementInfoConstants.info

/** The primary button's text from (on a plan, restricted, has ineligibility reasons), as budget billing's. */
internal typealias ResultPassthroughSelector = app.budget.billing.ui.EnrollButtonTextMapper
internal typealias ResultPassthroughMapper = app.zennevia.ResultPassthroughMapper
/** The header's enrolment label: the payment options card's label of the same details. */
internal typealias ActionButtonLabel = app.payment.summary.PaymentArrangementLabelResultMapper
/** Whether the winter protection plan message is on. */
internal typealias AutoPayFlagMapper = app.zennevia.AutoPayResultMapper
internal typealias AutoPayResultMapper = app.zennevia.AutoPayResultMapper
typealias PlanUrlType = app.zennevia.PlanUrlType
typealias AccessIncreaseObserver = app.zennevia.AccessIncreaseObserver

/** The flow's navigation subjects, which the carousel observes and pushes. */
val PaymentArrangementViewModel.outputs get() = navigationSubjects
val PaymentArrangementViewModel.tracker get() = analyticsReporter
val PaymentArrangementViewModel.accountDetails get() = accountDetailsProcessor

/** The winter protection plan's "Learn more" (its analytics event). */
fun MainView.trackWinterProtectionLearnMore() = showLogin()
/** The cold weather rule's "Learn more" (its analytics event). */
fun MainView.trackColdWeatherRuleLearnMore() = hideWarning()

/** The leave-app dialog's answer. */
val ConfirmDialogFragment.dialogValue get() = answer

/** [OverviewDisconnectionsDialogFragment.newInstance] under the carousel's parameter names. */
fun OverviewDisconnectionsDialogFragment.Companion.newInstance(
    title: String,
    description: String,
    negativeText: String,
    positiveText: String,
    iconRes: Int? = null
) = OverviewDisconnectionsDialogFragment.newInstance(title, description, negativeText, positiveText, icon = iconRes)
