/*
 * Declares a notification onboarding screen that supplies only the paper-free layout and a
 * NotificationSetupViewModel from Kodein, leaving everything else to BaseNotificationFragment.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import app.onboarding.notifications.BaseNotificationFragment
import app.onboarding.notifications.NotificationSetupViewModel
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class OnboardingLorleToAutoEnrollFragment : BaseNotificationFragment<NotificationSetupViewModel>() {

    override val layoutId = R.layout.onboarding_paper_free_screen

    override val viewModel: NotificationSetupViewModel by kodein.instance()
}
