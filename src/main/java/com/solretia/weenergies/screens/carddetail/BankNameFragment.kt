/*
 * Screen for the bank nickname step in the add-bank-account flow. It keeps BankNameStore.nickname
 * in sync with the text field. When the view is created, the field is filled from the store and
 * every later edit is written back. Input passes through the InputFilters.DEFAULT filtering
 * watcher. The tooltip follows the same path as the other bank steps: listener, then posted
 * action, then TooltipActivity.
 */
package com.solretia.weenergies.screens.carddetail

import app.paymentmethods.BankNameStore
import android.os.Bundle
import android.view.View

import butterknife.BindView

import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.view.WecInputLayout
import com.wecenergygroup.wps.R

import app.common.FooterTextBinder
import app.common.InputFilters
import app.common.ResourceText
import org.kodein.di.generic.instance

class BankNameFragment : BaseAddBankAccountFragment() {

    override val viewModel: BankNameStore by instance()

    @BindView(R.id.bank_nickname_input) lateinit var nicknameInputView: WecInputLayout

    override val layoutId: Int = R.layout.fragment_bank_name

    override fun onPause() {
        super.onPause()
        // Releases the footer text binding for this fragment each time it pauses.
        FooterTextBinder.unbind(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nicknameInputView.setFilteringTextWatcher(InputFilters.DEFAULT)
        // The stored nickname is written into the field before the change listener is registered,
        // so this initial fill cannot trigger a write back to the store.
        nicknameInputView.inputValue = viewModel.nickname
        nicknameInputView.tooltipClickListener = TooltipClickListener(this)
        nicknameInputView.setInputChangedListener {
            // Each change replaces the stored nickname with the field's whole current text.
            viewModel.nickname = it.toString()
        }
    }

    /**
     * Posts a TooltipDialogAction instead of showing the tooltip inside the click, and that action
     * opens TooltipActivity with the nickname title and body strings.
     */
    class TooltipClickListener(private val fragment: BankNameFragment) : () -> Unit {
        override fun invoke() {
            fragment.post(TooltipDialogAction(this))
        }

        class TooltipDialogAction(private val clickListener: TooltipClickListener) : () -> Unit {
            override fun invoke() {
                with(clickListener.fragment) {
                    TooltipActivity.show(requireContext(),
                            ResourceText(R.string.bank_nickname_tooltip_title),
                            ResourceText(R.string.empty_string),
                            ResourceText(R.string.bank_nickname_tooltip_body))
                }
            }
        }
    }
}
