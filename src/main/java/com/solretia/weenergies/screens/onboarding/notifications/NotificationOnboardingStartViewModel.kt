package com.solretia.weenergies.screens.onboarding.notifications

import app.onboarding.notifications.NotificationSettingsViewModel

/**
 * The start step's view model is the notification settings one: the step's mappers
 * (PromptScreenStyleTransform, NotificationMessageBuilder, CountVisibilityMapper) and its continue
 * action read it.
 */
typealias NotificationOnboardingStartViewModel = NotificationSettingsViewModel
