/*
 * Maps a LorleToEnrollViewModel.EnrollState to its loadSubject property, unlike
 * ResultFlowSelector, which reads actionSubject from the same type.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.notifications.LorleToEnrollViewModel
import kotlin.jvm.internal.Lambda
import y.b.a
import p.b.a as Result

object SignUpFlowSelector : Lambda<a<Result<ErrorType, Unit>>>(1),
  (LorleToEnrollViewModel.EnrollState) -> a<Result<ErrorType, Unit>> {
  override fun invoke(receiver: LorleToEnrollViewModel.EnrollState): a<Result<ErrorType, Unit>> = receiver.loadSubject
}
