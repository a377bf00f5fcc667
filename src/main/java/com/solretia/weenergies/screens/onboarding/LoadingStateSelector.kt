/*
 * Maps a NotificationSetupViewModel.SetupSubjects to its navigateBack property, an a of
 * Result<ErrorType, Unit>, as a one-argument function object.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.account.alerts.NotificationSetupViewModel
import kotlin.jvm.internal.Lambda
import y.b.a
import p.b.a as Result

object LoadingStateSelector : Lambda<a<Result<ErrorType, Unit>>>(1),
  (NotificationSetupViewModel.SetupSubjects) -> a<Result<ErrorType, Unit>> {
  override fun invoke(receiver: NotificationSetupViewModel.SetupSubjects): a<Result<ErrorType, Unit>> = receiver.navigateBack
}
