package app.di

import app.notification.NotificationHelper
import org.kodein.di.TypeReference

// Type token for resolving the NotificationHelper through Kodein.
class AppConfigRef : TypeReference<NotificationHelper>()
