/*
 * Maps an AccountSetupSubjects to its errorMessageSubject property, an a of Result<ErrorType,
 * String>, as a one-argument function object.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.account.AccountSetupSubjects
import kotlin.jvm.internal.Lambda
import y.b.a
import p.b.a as Result

object TokenMessageSelector : Lambda<a<Result<ErrorType, String>>>(1),
  (AccountSetupSubjects) -> a<Result<ErrorType, String>> {
  override fun invoke(receiver: AccountSetupSubjects): a<Result<ErrorType, String>> = receiver.errorMessageSubject
}
