/*
 * Lets the user pick an autopay amount, either the displayed amount due or a typed other amount,
 * and sends each choice to the shared view model. Three observations of view-model streams then
 * drive the dialog: one fills in the amount-due text, one checks the matching radio button and
 * shows or hides the keyboard, and one closes the dialog or shows an error. Each stream is cached
 * in the view model under a string key by getOrCreateBinding. Flowable.defer waits to build each
 * stream until something subscribes.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import arrow.core.Either
import butterknife.BindView
import butterknife.OnClick
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelDialogFragment
import app.makepayment.PaymentAmountType
import app.autopay.enrollment.*
import com.solretia.weenergies.ui.extensions.attachFormatter
import com.solretia.weenergies.ui.extensions.observeSafely
import app.common.resolve
import com.solretia.weenergies.ui.extensions.setFormattedText
import com.solretia.weenergies.ui.extensions.showKeyboardDelayed
import app.common.CurrencyFormat
import app.common.ResourceText
import app.common.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import y.b.a

class PaymentAmountChooserDialogFragment : ViewModelDialogFragment() {

    override val layoutId = R.layout.dialog_autopay_amount_chooser

    /**
     * Views bound by ButterKnife.
     */
    @BindView(R.id.other_amount_amount)
    lateinit var otherAmountEditText: EditText
    @BindView(R.id.amount_due_amount)
    lateinit var amountDueAmount: TextView
    @BindView(R.id.amount_due_radio_button)
    lateinit var amountDueRadioButton: RadioButton
    @BindView(R.id.other_amount_radio_button)
    lateinit var otherAmountRadioButton: RadioButton

    /**
     * Sends the amount-due text exactly as displayed with dismissDialog set to true.
     */
    @OnClick
    fun onAmountDueSelected() {
        viewModel.setPaymentAmount(
            amountDueAmount.text.toString(),
            PaymentAmountType.AMOUNT_DUE,
            dismissDialog = true)
    }

    /**
     * Passes dismissDialog = false so the dialog stays open while the user edits the amount.
     */
    @OnClick
    fun onOtherAmountSelected() {
        viewModel.setPaymentAmount(
            otherAmountEditText.text.toString(),
            PaymentAmountType.OTHER_AMOUNT,
            dismissDialog = false)
    }

    override fun onStart() {
        super.onStart()
        // The safe call skips resizing when no dialog exists.
        dialog?.apply {
            // Sets the width to the screen width minus 32dp in pixels. For example, a 1080px
            // screen at density 3.0 gives 1080 - 96 = 984px.
            val width = resources.displayMetrics.widthPixels - (32 * resources.displayMetrics.density).toInt()
            window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (otherAmountEditText) {
            attachFormatter(CurrencyFormat)
            // Turns off click and long-click, and context-click on API 23 and later, where that
            // property exists.
            isClickable = false
            isLongClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isContextClickable = false
            }
            setOnEditorActionListener(AmountEditorActionListener(this@PaymentAmountChooserDialogFragment))

            // Bundle.getDouble returns 0.0 when the key is absent, so arguments without
            // KEY_OTHER_AMOUNT show a formatted zero.
            arguments?.let {
                val amount = it.getDouble(KEY_OTHER_AMOUNT)
                setFormattedText(ResourceText(R.string.usd_format, amount))
            }

            // The watcher is attached after the initial text is set, so seeding the field does not
            // reach it.
            addTextChangedListener(AmountTextWatcher(otherAmountEditText, this@PaymentAmountChooserDialogFragment))
        }

        val model = viewModel

        // A Right result shows the resolved amount-due text, and a Left result shows the error.
        observeSafely(
            model.getOrCreateBinding("amount due text") {
                PublisherLiveData(Flowable.defer { model.currentAccount.map(SelectedAccountStatusMapper) })
            } as PublisherLiveData<UIModelResult<ResourceText>>
        ) { status ->
            when(status) {
                is Either.Right -> {
                    amountDueAmount.text = resolve(status.b)
                }
                is Either.Left -> {
                    showError(status.a)
                }
            }
        }

        observeSafely(
            model.getOrCreateBinding("Selected type") {
                PublisherLiveData(Flowable.defer { model.paymentAmountProcessor.map(AmountResultMapper) })
            } as PublisherLiveData<UIModelResult<PaymentAmountType>>
        ) { status ->
            when (status) {
                is Either.Right ->  {
                    // Each button is checked only when the emitted type matches it, so a type
                    // other than these two unchecks both.
                    amountDueRadioButton.isChecked = status.b == PaymentAmountType.AMOUNT_DUE
                    otherAmountRadioButton.isChecked = status.b == PaymentAmountType.OTHER_AMOUNT

                    // The keyboard opens only for OTHER_AMOUNT, where typing is expected.
                    if (status.b == PaymentAmountType.OTHER_AMOUNT) {
                        requireContext().showKeyboardDelayed(otherAmountEditText)
                    } else {
                        hideKeyboard()
                    }
                }
                is Either.Left -> showError(status.a)
            }

        }

        // Any Right from the dismiss events closes the dialog, and a Left shows the error without
        // closing it.
        observeSafely(model.events.map(ProcessingStateSelector)) { result ->
            when (result) {
                is Either.Right -> dismiss()
                is Either.Left -> showError(result.a)
            }
        }
    }


    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Picks the dismissEvents stream out of the view event subjects for the observer set up in
     * onViewCreated.
     */
    private object ProcessingStateSelector : (AutopayViewModel.ViewEventSubjects) -> org.reactivestreams.Publisher<UIModelResult<Unit>> {
        override fun invoke(subjects: AutopayViewModel.ViewEventSubjects): a<UIModelResult<Unit>> {
            return subjects.dismissEvents
        }
    }

    /**
     * Kodein resolves the view model lazily, on first access.
     */
    override val viewModel: AutopayEnrollmentViewModel by kodein.instance()

    companion object {
        // Argument key for the starting other amount, read as a double.
        const val KEY_OTHER_AMOUNT = "other_amount"
    }
}
