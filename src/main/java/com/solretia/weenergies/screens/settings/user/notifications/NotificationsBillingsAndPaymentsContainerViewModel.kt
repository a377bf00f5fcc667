package com.solretia.weenergies.screens.settings.user.notifications

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.notifications.preferences.AppReminderViewModel
import app.notifications.preferences.BillDueDateViewModel
import app.notifications.preferences.BillDueViewModel
import app.notifications.preferences.BillReadyPresenter
import app.notifications.preferences.BillingAdjustmentPresenter
import app.notifications.preferences.NotificationPreferencesViewModel2
import app.notifications.preferences.PaymentProcessedPreferences
import app.notifications.preferences.UsageThresholdPresenter

/**
 * The Billing & payments notification settings: the dollar limit, bill ready, bill due, due date
 * approaching, app reminder, budget billing adjustment and payment processed types of the selected
 * account, saved together.
 */
class NotificationsBillingsAndPaymentsContainerViewModel(
    accountsDataStore: AccountsDataStore,
    usageThreshold: UsageThresholdPresenter,
    billReady: BillReadyPresenter,
    billDue: BillDueViewModel,
    appReminder: AppReminderViewModel,
    billingAdjustment: BillingAdjustmentPresenter,
    paymentProcessed: PaymentProcessedPreferences,
    billDueDate: BillDueDateViewModel,
    analyticsReporter: MainView,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : NotificationPreferencesViewModel2<NotificationsBillingsAndPaymentsContainerViewModel>(
    accountsDataStore,
    listOf(usageThreshold, billReady, billDue, appReminder, billingAdjustment, paymentProcessed, billDueDate),
    analyticsReporter,
    loadingSpinnerViewModel
)
