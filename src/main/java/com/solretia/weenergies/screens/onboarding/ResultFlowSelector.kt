/*
 * Maps a LorleToEnrollViewModel.EnrollState to its actionSubject property, an a of
 * Result<ErrorType, Unit>, as a one-argument function object.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.notifications.LorleToEnrollViewModel
import kotlin.jvm.internal.Lambda
import y.b.a
import p.b.a as Result

object ResultFlowSelector : Lambda<a<Result<ErrorType, Unit>>>(1),
  (LorleToEnrollViewModel.EnrollState) -> a<Result<ErrorType, Unit>> {
  override fun invoke(receiver: LorleToEnrollViewModel.EnrollState): a<Result<ErrorType, Unit>> = receiver.actionSubject
}
