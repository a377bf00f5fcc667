/*
 * Shows the name, account-number and last-four tax-id inputs of an add-account form, and exposes
 * their text through the AccountFormDecorator getters and setters. After binding, onPostBind turns
 * each bound layout into a field helper and pairs each helper's info button with its input, and
 * onUnbind releases the helpers' views. updateFields shows or hides all three fields together. For
 * a non-null step it also relabels the fields from the step, keeps whatever was already typed, and
 * applies each field's length limit and formatter. The helpers are lateinit, so every accessor,
 * error setter and updateFields needs onPostBind to have run first.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.core.account.AccountInputFormats
import app.account.info.DecimalFieldHelper
import app.account.info.FocusFieldHelper
import app.account.info.NumericFieldHelper
import app.base.BindableScreen
import app.onboarding.account.AccountFormDecorator
import app.onboarding.account.Last4SsnStep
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

class WithAccountNumber(private val host: BaseFragment) : BindableScreen(host), AccountFormDecorator {

    @BindView(R.id.name_field)
    lateinit var nameFieldLayout: ConstraintLayout

    @BindView(R.id.account_field)
    lateinit var accountFieldLayout: ConstraintLayout

    @BindView(R.id.last_four_field)
    lateinit var lastFourTaxIdFieldLayout: ConstraintLayout

    /**
     * Records whether the last updateFields call received a step, and isVisible reports it. It
     * stays false until a non-null step arrives.
     */
    private var visible = false

    private lateinit var nameField: FocusFieldHelper

    private lateinit var accountField: NumericFieldHelper

    private lateinit var lastFourTaxIdField: DecimalFieldHelper

    override fun onPostBind() {
        // each field helper is built by an injected factory from its layout
        nameField = c.Y(this).d()
                .b(h0.a(object : e0<ConstraintLayout>() {}.a), h0.a(object : e0<FocusFieldHelper>() {}.a), null)
                .invoke(nameFieldLayout) as FocusFieldHelper
        accountField = c.Y(this).d()
                .b(h0.a(object : e0<ConstraintLayout>() {}.a), h0.a(object : e0<NumericFieldHelper>() {}.a), null)
                .invoke(accountFieldLayout) as NumericFieldHelper
        lastFourTaxIdField = c.Y(this).d()
                .b(h0.a(object : e0<ConstraintLayout>() {}.a), h0.a(object : e0<DecimalFieldHelper>() {}.a), null)
                .invoke(lastFourTaxIdFieldLayout) as DecimalFieldHelper

        // link each field's button to its input
        a.D0(nameField.fieldInfoButton, nameField.fieldInputText)
        a.D0(accountField.fieldInfoButton, accountField.fieldInputText)
        a.D0(lastFourTaxIdField.fieldInfoButton, lastFourTaxIdField.fieldInputText)
    }

    /**
     * Unbinds each helper built in onPostBind. Calling this before onPostBind would hit an
     * uninitialized lateinit property.
     */
    override fun onUnbind() {
        nameField.unbindViews()
        accountField.unbindViews()
        lastFourTaxIdField.unbindViews()
    }

    override fun setNickname(nickname: String) {
        nameField.fieldInputText.setText(nickname)
    }

    override fun getName(): String = nameField.fieldInputText.text.toString()

    override fun getAccountNumber(): String = accountField.fieldInputText.text.toString()

    override fun setAccountNumber(accountNumber: String) {
        accountField.fieldInputText.setText(accountNumber)
    }

    override fun getTaxId(): String = lastFourTaxIdField.fieldInputText.text.toString()

    override fun setTaxIdValue(taxIdValue: String) {
        lastFourTaxIdField.fieldInputText.setText(taxIdValue)
    }

    override fun isVisible(): Boolean = visible

    /**
     * A null step hides all three fields and leaves their text, labels and masks as they were. A
     * non-null step shows the fields and rebinds each one with its current text, so changing steps
     * does not clear what the user typed.
     */
    fun updateFields(step: Last4SsnStep?) {
        visible = step != null
        val visibility = if (visible) View.VISIBLE else View.GONE

        nameField.setFieldVisibility(visibility)
        accountField.setFieldVisibility(visibility)
        lastFourTaxIdField.setFieldVisibility(visibility)

        if (step != null) {
            // title / name field
            nameField.bindField(
                    label = host.resolveText(step.headerText),
                    value = nameField.fieldInputText.text.toString())

            // account number
            accountField.bindField(
                    label = host.resolveText(Last4SsnStep.ACCOUNT_NUMBER_TITLE),
                    value = accountField.fieldInputText.text.toString())

            // last 4 ssn field
            var taxIdValue = lastFourTaxIdField.fieldInputText.text.toString()
            // Keeps only the last four characters, so a longer value entered earlier fits this
            // field. For example, "123456789" becomes "6789". Text of four or fewer characters
            // passes through unchanged.
            if (taxIdValue.length > 4) {
                taxIdValue = taxIdValue.substring(taxIdValue.length - 4, taxIdValue.length)
            }
            lastFourTaxIdField.bindField(
                    label = host.resolveText(step.titleText),
                    value = taxIdValue)

            // apply input mask
            accountField.setMaxLengthAndListener(16, AccountInputFormats.DASH_FORMATTER)
            // This field's length limit and formatter come from the step, while the account field
            // always gets a fixed 16 and the dash formatter.
            lastFourTaxIdField.setMaxLengthAndListener(step.digitCount, step.labelStyle)
        }
    }

    /**
     * Each error setter only toggles dividerActivated on its own field's helper. Passing false
     * turns the flag back off.
     */
    override fun setNameError(error: Boolean) {
        nameField.dividerActivated = error
    }

    override fun setAccountError(error: Boolean) {
        accountField.dividerActivated = error
    }

    override fun setTaxIdError(error: Boolean) {
        lastFourTaxIdField.dividerActivated = error
    }

}
