package com.solretia.weenergies.screens.onboarding.addaccount

import app.common.ResourceText
import app.onboarding.account.FullSsnStep
import app.onboarding.account.InputStep
import app.onboarding.account.Last4SsnStep

/** The way the account setup form names the account; [switcherText] offers the other way. */
sealed class AccountLayoutType(val step: InputStep) {
    val switcherText: ResourceText get() = step.descriptionText
}

/** The name on the bill, the account number and the last four digits of the SSN / FEIN. */
object NameLayoutType : AccountLayoutType(Last4SsnStep)

/** The name on the bill and the full SSN / FEIN, for a customer without the account number. */
object NumberLayoutType : AccountLayoutType(FullSsnStep)

/** Shows the form with the account number for its mode, or hides it for null. */
fun WithAccountNumber.setMode(mode: NameLayoutType?) = updateFields(mode?.let { Last4SsnStep })

/** Shows the form without the account number for its mode, or hides it for null. */
fun WithoutAccountNumber.setMode(mode: NumberLayoutType?) = updateFields(mode?.let { FullSsnStep })
