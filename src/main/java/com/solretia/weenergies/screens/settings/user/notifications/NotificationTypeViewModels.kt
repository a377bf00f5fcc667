package com.solretia.weenergies.screens.settings.user.notifications

import app.notifications.preferences.BillDueViewModel
import app.notifications.preferences.BillReadyPresenter
import app.notifications.preferences.BillingAdjustmentPresenter
import app.notifications.preferences.PaymentProcessedPreferences
import app.notifications.preferences.UsageThresholdPresenter

/** The view models that the Billing & payments screen binds, under the names its fragments ask for. */
typealias NotificationDollarLimitViewModel = UsageThresholdPresenter
typealias NotificationBillReadyViewModel = BillReadyPresenter
typealias NotificationBillDueViewModel = BillDueViewModel
typealias NotificationPaymentProcessedViewModel = PaymentProcessedPreferences
typealias NotificationBillingAdjustmentViewModel = BillingAdjustmentPresenter

/** The notification types' view models as the fragments of this package name them. */
typealias BaseContactsViewModel = app.notifications.preferences.BaseContactsViewModel
typealias NotificationPreferencesViewModel = app.notifications.preferences.NotificationPreferencesViewModel
