/*
 * Maps an AccountSetupSubjects to its submitSubject, which has the same type shape as
 * nextStepSubject.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.account.AccountSetupSubjects
import y.b.a

object ResultsSelector : (AccountSetupSubjects) -> (a<p.b.a<ErrorType, Unit>>) {
  override fun invoke(subjects: AccountSetupSubjects) = subjects.submitSubject
}
