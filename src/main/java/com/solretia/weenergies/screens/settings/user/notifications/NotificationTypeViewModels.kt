package com.solretia.weenergies.screens.settings.user.notifications

import app.notifications.preferences.BillDueViewModel
import app.notifications.preferences.BillReadyPresenter
import app.notifications.preferences.BillingAdjustmentPresenter
import app.notifications.preferences.PaymentProcessedPreferences
import app.notifications.preferences.UsageThresholdPresenter
import app.notifications.preferences.AppReminderViewModel
import app.notifications.preferences.BillDueDateViewModel
import app.notifications.preferences.NewsUpdatesPreferences
import app.notifications.preferences.OutagesNotificationViewModel
import app.notifications.preferences.ScheduledUsageSummaryViewModel
import app.notifications.preferences.UsageNotificationViewModel

/** The view models that the Billing & payments screen binds, under the names its fragments ask for. */
typealias NotificationDollarLimitViewModel = UsageThresholdPresenter
typealias NotificationBillReadyViewModel = BillReadyPresenter
typealias NotificationBillDueViewModel = BillDueViewModel
typealias NotificationPaymentProcessedViewModel = PaymentProcessedPreferences
typealias NotificationBillingAdjustmentViewModel = BillingAdjustmentPresenter
typealias NotificationAutoPaymentViewModel = AppReminderViewModel
typealias NotificationBillDueApproachingViewModel = BillDueDateViewModel

/** The other settings screens' types and containers, under the names their screens ask for. */
typealias NotificationOutagesViewModel = app.notifications.preferences.OutageAlertPreferences
typealias OutageAlertPreferences = app.notifications.preferences.OutageAlertPreferences
typealias NotificationsOutagesContainerViewModel = OutagesNotificationViewModel
typealias NotificationUsageViewModel = ScheduledUsageSummaryViewModel
typealias NotificationsUsageViewModel = ScheduledUsageSummaryViewModel
typealias NotificationsUsageContainerViewModel = UsageNotificationViewModel
typealias NotificationNewsAndUpdatesViewModel = NewsUpdatesPreferences

/** The notification types' view models as the fragments of this package name them. */
typealias BaseContactsViewModel = app.notifications.preferences.BaseContactsViewModel
typealias NotificationPreferencesViewModel = app.notifications.preferences.NotificationPreferencesViewModel
typealias DaysNotificationFragment = app.notifications.preferences.DaysNotificationFragment
