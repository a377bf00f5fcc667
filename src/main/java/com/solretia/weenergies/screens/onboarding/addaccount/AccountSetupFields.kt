package com.solretia.weenergies.screens.onboarding.addaccount

import app.account.info.DecimalFieldHelper
import app.account.info.FocusFieldHelper
import app.account.info.NumericFieldHelper
import com.solretia.weenergies.utils.fieldhelpers.FieldViewHelper

/** The name field, whose info button explains the name on the bill. */
typealias NameInfoBinder = FocusFieldHelper

/** The account number field, whose info button shows where the number is on the bill. */
typealias NumberInfoBinder = NumericFieldHelper

/** The SSN / FEIN field, whose info button explains the current mode's number. */
typealias ModeInfoBinder = DecimalFieldHelper

typealias TooltipInfo = app.onboarding.account.TooltipInfo

/** [FieldViewHelper.bindField] under the names the account setup forms pass. */
fun FieldViewHelper.bindField(label: String, value: String) = bindField(fieldTypeString = label, fieldInputString = value)

fun FieldViewHelper.setFieldVisibility(visibility: Int) = setContainerVisibility(visibility)

/** Marks the field's divider as in error. */
var FieldViewHelper.dividerActivated: Boolean
    get() = fieldDividerView.isActivated
    set(value) = setDividerActivated(value)

typealias AccountFormDecorator = app.onboarding.account.AccountFormDecorator
