/*
 * Maps an AccountSetupViewModel.Streams to its nextStepSubject property, an a of Result<ErrorType,
 * Unit>, as a one-argument function object.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.account.AccountSetupViewModel
import kotlin.jvm.internal.Lambda
import y.b.a
import p.b.a as Result

object ProfileFlowSelector : Lambda<a<Result<ErrorType, Unit>>>(1),
  (AccountSetupViewModel.Streams) -> a<Result<ErrorType, Unit>> {
  override fun invoke(receiver: AccountSetupViewModel.Streams): a<Result<ErrorType, Unit>> = receiver.nextStepSubject
}
