/*
 * Binds one account-nickname row of a list: it fills the address, account number and editable name
 * from an AccountNicknameListItem, shows or hides the primary-account group, and marks an invalid
 * nickname. The views are injected by ButterKnife @BindView, so they must be bound before bind or
 * focusNameField uses them. Subclasses supply the tooltip click handler, which @OnClick attaches
 * to the tooltip button.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.base.BaseViewHolder
import app.onboarding.account.AccountNicknameListItem
import butterknife.BindView
import com.wecenergygroup.wps.R
import butterknife.OnClick

/**
 * View holder for [AccountNicknameListItem]
 */
abstract class AccountNicknameViewHolder(itemView: View) :
    BaseViewHolder<AccountNicknameListItem>(itemView) {

    @BindView(R.id.primary_account_toggle_label)
    lateinit var toggleLabel: TextView

    @BindView(R.id.account_nickname_address)
    lateinit var addressView: TextView

    @BindView(R.id.account_nickname_account_number)
    lateinit var accountNumberView: TextView

    @BindView(R.id.field_input)
    lateinit var accountNameView: EditText

    @BindView(R.id.primary_account_toggle)
    lateinit var primaryAccountToggle: SwitchCompat

    @BindView(R.id.primary_account_tooltip_button)
    lateinit var primaryAccountTooltipButton: ImageButton

    @BindView(R.id.field_edit_icon)
    lateinit var fieldEditIconButton: ImageButton

    @BindView(R.id.field_divider)
    lateinit var fieldDividerView: View

    @BindView(R.id.nickname_error)
    lateinit var nameErrorView: TextView

    /**
     * Holds the item most recently passed to bind; it is replaced on each rebind.
     */
    private var boundItem: AccountNicknameListItem? = null

    /**
     * Listener for primary account tooltip click
     */
    @OnClick(R.id.primary_account_tooltip_button)
    abstract fun onPrimaryAccountTooltipClick()

    /**
     * Binds [data] to the views.
     */
    override fun bind(data: AccountNicknameListItem) {
        // Every field is reset on each call, so a recycled row shows nothing left over from its
        // previous item.
        boundItem = data
        accountNameView.setText(data.accountName)
        addressView.text = data.address
        accountNumberView.text = data.accountNumber

        primaryAccountToggle.isChecked = data.isPrimary
        // The switch, its label and the tooltip button all read the same flag, so they always
        // appear or vanish together.
        primaryAccountToggle.visibility = if (data.shouldShowPrimaryAccountToggle) {
            View.VISIBLE
        } else {
            View.GONE
        }

        toggleLabel.visibility = if (data.shouldShowPrimaryAccountToggle) {
            View.VISIBLE
        } else {
            View.GONE
        }

        primaryAccountTooltipButton.visibility = if (data.shouldShowPrimaryAccountToggle) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The divider is activated only for an invalid nickname, which lets a state-based
        // background switch its look.
        fieldDividerView.isActivated = !data.hasValidNickname
        // The error text is shown exactly when the divider is activated.
        nameErrorView.visibility = if (data.hasValidNickname) View.GONE else View.VISIBLE
    }

    /**
     * Ensure focus on field
     *
     */
    fun focusNameField() {
        accountNameView.requestFocus()
        // Puts the cursor after the last character, so for the name "Home" the cursor sits at
        // index 4.
        accountNameView.setSelection(accountNameView.text.length)

        // Asks for a new layout pass after the focus change.
        itemView.requestLayout()
    }
}
