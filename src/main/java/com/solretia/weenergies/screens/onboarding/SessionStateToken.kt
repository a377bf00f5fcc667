/*
 * An empty e0 subclass whose type argument is NotificationSetupViewModel.
 */
package com.solretia.weenergies.screens.onboarding

import app.account.alerts.NotificationSetupViewModel
import y.a.a.e0

class SessionStateToken : e0<NotificationSetupViewModel>()
