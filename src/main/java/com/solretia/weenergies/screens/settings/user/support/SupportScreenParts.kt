package com.solretia.weenergies.screens.settings.user.support

import app.settings.support.actions.EmergencyCardsViewModel

/** The support screen's view model: the emergency, contact and website cards. */
typealias SupportViewModel = EmergencyCardsViewModel

/**
 * The card taps' subjects under the names the screen reads them by: a phone number opens the call
 * dialog, a link asks to leave the app, and a confirmed link opens the page.
 */
val EmergencyCardsViewModel.dialogPublisher get() = subjects
val EmergencyCardsViewModel.EmergencyCardSubjects.phoneNumber get() = contactSubject
val EmergencyCardsViewModel.EmergencyCardSubjects.leaveAppResId get() = linkSubject
val EmergencyCardsViewModel.EmergencyCardSubjects.websiteResId get() = faqSubject
