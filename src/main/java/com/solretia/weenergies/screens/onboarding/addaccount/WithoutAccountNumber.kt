/*
 * Shows the name and full tax-id inputs of an add-account form that has no account-number field,
 * and exposes them through AccountFormDecorator. onPostBind builds a helper for each bound layout
 * and pairs its info button with its input, and onUnbind releases the helpers. The lateinit
 * helpers therefore support the accessors only after onPostBind has run. The account-number
 * members do nothing: getAccountNumber returns an empty string, and both its setter and its error
 * setter ignore their arguments. updateFields shows or hides both fields together and, when given
 * a step, relabels them and takes the tax-id limit and formatter from that step.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.info.DecimalFieldHelper
import app.account.info.FocusFieldHelper
import app.base.BindableScreen
import app.onboarding.account.AccountFormDecorator
import app.onboarding.account.FullSsnStep
import app.common.resolveText
import butterknife.BindView
import com.wecenergygroup.wps.R
import com.solretia.weenergies.base.BaseFragment
import e.f.a.c.a
import t.w.y.b.o0.m.k1.c
import y.a.a.e0
import y.a.a.h0
import y.a.a.a
import y.a.a.b
import y.a.a.d

class WithoutAccountNumber(private val host: BaseFragment) : BindableScreen(host), AccountFormDecorator {

    @BindView(R.id.name_field)
    lateinit var nameFieldLayout: ConstraintLayout

    /**
     * The full tax-id helper is bound to the same view id, last_four_field, that the
     * account-number variant uses for its last-four field.
     */
    @BindView(R.id.last_four_field)
    lateinit var fullTaxIdFieldLayout: ConstraintLayout

    /**
     * Set only by updateFields: true after a non-null step, false after a null one or before any
     * call.
     */
    private var visible = false

    private lateinit var nameField: FocusFieldHelper

    private lateinit var fullTaxIdField: DecimalFieldHelper

    override fun onPostBind() {
        // each field helper is built by an injected factory from its layout
        nameField = c.Y(this).d()
                .b(h0.a(object : e0<ConstraintLayout>() {}.a), h0.a(object : e0<FocusFieldHelper>() {}.a), null)
                .invoke(nameFieldLayout) as FocusFieldHelper
        fullTaxIdField = c.Y(this).d()
                .b(h0.a(object : e0<ConstraintLayout>() {}.a), h0.a(object : e0<DecimalFieldHelper>() {}.a), null)
                .invoke(fullTaxIdFieldLayout) as DecimalFieldHelper

        // link each field's button to its input
        a.D0(nameField.fieldInfoButton, nameField.fieldInputText)
        a.D0(fullTaxIdField.fieldInfoButton, fullTaxIdField.fieldInputText)
    }

    override fun onUnbind() {
        nameField.unbindViews()
        fullTaxIdField.unbindViews()
    }

    override fun setNickname(nickname: String) {
        nameField.fieldInputText.setText(nickname)
    }

    override fun getName(): String = nameField.fieldInputText.text.toString()

    /**
     * This form collects no account number, so callers always receive "" here, whatever
     * setAccountNumber was given.
     */
    override fun getAccountNumber(): String = ""

    override fun setAccountNumber(accountNumber: String) {}

    override fun getTaxId(): String = fullTaxIdField.fieldInputText.text.toString()

    override fun setTaxIdValue(taxIdValue: String) {
        fullTaxIdField.fieldInputText.setText(taxIdValue)
    }

    override fun isVisible(): Boolean = visible

    /**
     * Unlike the last-four variant, this keeps the current tax-id text exactly as typed, with no
     * trimming, before rebinding it. A null step hides both fields and skips relabeling and
     * masking.
     */
    fun updateFields(step: FullSsnStep?) {
        visible = step != null
        val visibility = if (visible) View.VISIBLE else View.GONE

        nameField.setFieldVisibility(visibility)
        fullTaxIdField.setFieldVisibility(visibility)

        if (step != null) {
            // title / name field
            nameField.bindField(
                    label = host.resolveText(step.headerText),
                    value = nameField.fieldInputText.text.toString())

            // full ssn field
            fullTaxIdField.bindField(
                    label = host.resolveText(step.titleText),
                    value = fullTaxIdField.fieldInputText.text.toString())

            // apply input mask
            fullTaxIdField.setMaxLengthAndListener(step.digitCount, step.labelStyle)
        }
    }

    override fun setNameError(error: Boolean) {
        nameField.dividerActivated = error
    }

    /**
     * There is no account field to flag, so account errors are ignored.
     */
    override fun setAccountError(error: Boolean) {}

    override fun setTaxIdError(error: Boolean) {
        fullTaxIdField.dividerActivated = error
    }

}
