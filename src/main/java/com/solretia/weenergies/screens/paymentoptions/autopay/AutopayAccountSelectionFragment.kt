/*
 * Shows a list for choosing an autopay selection for one account, driven by an injected view
 * model. On view creation it passes the account id and default selection from the arguments to the
 * view model, then binds four streams to the toolbar, save button and list: the toolbar title,
 * save-button visibility, list items and change events. Every binding uses the same pattern: Right
 * values update the UI and Left values go to processError. Account-change events open a
 * confirmation dialog whose answer either restores the earlier selection or saves the current one.
 * Other events open a support-call dialog or the payment methods screen.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import app.base.ViewModelFragment
import app.main.core.screens.list.AutopayAccountSelectionAdapter
import app.main.core.screens.list.ListItem
import app.main.core.screens.payment.autopay.AutopayAccountSelectionViewModel
import app.chart.SupportCallDialogFragment
import app.common.ResourceText
import app.main.core.ui.StatusBarStyle
import app.data.live.PublisherLiveData
import app.data.live.SingleLiveData
import app.main.core.util.extensions.readLiveData
import app.common.resolveText

import arrow.core.Either

import butterknife.BindView

import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.viewpaymentmethod.ViewPaymentMethodsActivity
import com.wecenergygroup.wps.R

import io.reactivex.Flowable
import io.reactivex.Single

import org.kodein.di.generic.instance
import app.base.ErrorType

class AutopayAccountSelectionFragment : ViewModelFragment() {

    @BindView(R.id.selectPaymentList)
    lateinit var selectPaymentList: RecyclerView

    @BindView(R.id.saveButton)
    lateinit var saveButton: Button

    override val statusBarStyle: StatusBarStyle = StatusBarStyle.PRIMARY
    override val layoutId: Int = R.layout.activity_select_payment
    override val viewModel: AutopayAccountSelectionViewModel by instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments are missing, or newInstance stored a null, both ids fall back to an
        // empty string, so they are never null here.
        val initialAccountId: String = arguments?.getString(KEY_FOR_ACCOUNT) ?: ""
        val defaultPaymentMethodId: String = arguments?.getString(KEY_DEFAULT_SELECTION) ?: ""

        // Both values reach the view model before any binding below is created or observed.
        viewModel.accountIdOverride.onNext(Either.Right(initialAccountId))
        viewModel.selectAccount(defaultPaymentMethodId)
        val adapter = AutopayAccountSelectionAdapter()

        selectPaymentList.adapter = adapter

        val model = viewModel

        // Single.defer waits to read model.toolbarTitle until the LiveData subscribes. The cast is
        // unchecked, so whatever is stored under this label must have this type.
        val toolbarTitle = model.getOrCreateBinding("Toolbar title") {
            SingleLiveData(Single.defer { model.toolbarTitle })
        } as SingleLiveData<Either<ErrorType, ResourceText>>

        readLiveData(toolbarTitle) { text ->
            when (text) {
                is Either.Right -> toolbar?.title = resolveText(text.b)
                is Either.Left -> processError(text.a)
            }
        }

        // Right(true) shows the button. Right(false) uses GONE, so the hidden button takes no
        // layout space.
        val saveButtonVisible = model.getOrCreateBinding("Save button") {
            SingleLiveData(Single.defer { model.saveButtonVisible })
        } as SingleLiveData<Either<ErrorType, Boolean>>

        readLiveData(saveButtonVisible) { payment ->
            when (payment) {
                is Either.Right -> saveButton.visibility = if (payment.b) View.VISIBLE else View.GONE
                is Either.Left -> processError(payment.a)
            }
        }

        // Unlike the Single-backed bindings above, this Flowable can emit many times, and each
        // Right list fully replaces the adapter's contents.
        val items = model.getOrCreateBinding("Items") {
            PublisherLiveData(Flowable.defer { model.items })
        } as PublisherLiveData<Either<ErrorType, List<ListItem>>>

        readLiveData(items) { payment ->
            when (payment) {
                is Either.Right -> adapter.replaceWith(payment.b)
                is Either.Left -> processError(payment.a)
            }
        }

        // Each event property is read through select and handled with the same Right/Left split.
        val events = viewModel.events

        // Asks before switching the autopay account; declining restores the previous selection.
        readLiveData(events.select { accountChanged }) { result ->
            when (result) {
                is Either.Right -> {
                    val previousId: String = result.b

                    val dialog = OverviewDisconnectionsDialogFragment.newInstance(
                        getString(R.string.automatic_payment_update_dialog_title),
                        getString(R.string.automatic_payment_update_dialog_body),
                        getString(R.string.automatic_payment_update_dialog_cancel),
                        getString(R.string.automatic_payment_update_dialog_confirm)
                    )

                    // Showing the dialog on childFragmentManager ties it to this fragment. No tag
                    // is given.
                    dialog.show(childFragmentManager, null)

                    // Declining restores the id emitted by accountChanged; confirming saves the new pick.
                    dialog.valueMaybe.subscribe { isConfirmed ->
                        if (!isConfirmed) {
                            viewModel.selectAccount(previousId)
                        } else {
                            // Saves the view model's selection if it is a Right. If it is Left or
                            // null, the earlier id is saved instead. Example: previous "A" with
                            // selectedAccountId Right("B") saves "B".
                            viewModel.saveSelectedAccount((viewModel.selectedAccountId.value as? Either.Right)?.b ?: previousId)
                        }
                    }
                }

                is Either.Left -> processError(result.a)
            }
        }

        readLiveData(events.select { showSupportCall }) { result ->
            when (result) {
                is Either.Right -> {
                    // The event's value is passed unchanged to the support-call dialog.
                    SupportCallDialogFragment.newInstance(
                        result.b
                    ).show(childFragmentManager, null)
                }
                is Either.Left -> processError(result.a)
            }
        }

        readLiveData(events.select { openPaymentMethods }) {
            when (it) {
                is Either.Right -> {
                    val context = requireContext()
                    // requireContext throws if the fragment is detached. The Intent carries no
                    // extras.
                    context.startActivity(Intent(context, ViewPaymentMethodsActivity::class.java))
                }
                is Either.Left -> processError(it.a)
            }
        }
    }

    companion object {
        /**
         * These keys link newInstance to the reads in onViewCreated and must stay identical in
         * both places.
         */
        private const val KEY_FOR_ACCOUNT = "key_for_account"
        private const val KEY_DEFAULT_SELECTION = "key_default_selection"

        /**
         * The parameters come in the order defaultSelection, then accountNumber, so positional
         * callers must follow that order. Both default to null, which onViewCreated turns into an
         * empty string.
         */
        fun newInstance(defaultSelection: String? = null, accountNumber: String? = null) =
            AutopayAccountSelectionFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_FOR_ACCOUNT, accountNumber)
                    putString(KEY_DEFAULT_SELECTION, defaultSelection)
                }
            }
    }
}
