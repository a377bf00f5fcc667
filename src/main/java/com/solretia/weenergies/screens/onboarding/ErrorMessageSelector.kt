/*
 * Maps a NotificationSetupViewModel.SetupSubjects to its errorMessage property, an a of
 * Result<ErrorType, String>, as a one-argument function object that only reads the property.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.account.alerts.NotificationSetupViewModel
import kotlin.jvm.internal.Lambda
import y.b.a
import p.b.a as Result

object ErrorMessageSelector : Lambda<a<Result<ErrorType, String>>>(1),
  (NotificationSetupViewModel.SetupSubjects) -> a<Result<ErrorType, String>> {
  override fun invoke(receiver: NotificationSetupViewModel.SetupSubjects): a<Result<ErrorType, String>> = receiver.errorMessage
}
