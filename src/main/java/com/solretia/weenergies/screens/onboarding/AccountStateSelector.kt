/*
 * Maps an AccountSetupSubjects to its tooltipSubject field, whose type pairs ErrorType with
 * TooltipInfo; no other field is read.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.account.AccountSetupSubjects
import app.onboarding.account.TooltipInfo
import y.b.a

object AccountStateSelector : (AccountSetupSubjects) -> (a<p.b.a<ErrorType, TooltipInfo>>) {
  override fun invoke(it: AccountSetupSubjects) = it.tooltipSubject
}
