/*
 * Maps an AccountSetupSubjects to its nextStepSubject field, typed with ErrorType and Unit;
 * nothing else is read.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.account.AccountSetupSubjects
import y.b.a

object AccountUiStateSelector : (AccountSetupSubjects) -> (a<p.b.a<ErrorType, Unit>>) {
  override fun invoke(it: AccountSetupSubjects) = it.nextStepSubject
}
