package com.solretia.weenergies.notifications

/** What the messaging service shows a pushed message with: the app's NotificationHelper. */
typealias NotificationUiController = app.notification.NotificationHelper
