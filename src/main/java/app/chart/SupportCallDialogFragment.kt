/*
 * Shows a dialog that offers to dial one support line, chosen by a SupportPhoneNumber name passed
 * in the arguments. newInstance stores that name and an optional message. onCreateDialog turns the
 * name back into the constant and shows its masked number as the title. On Call, it invokes a
 * different MainView method for each line, then opens the dialer with the unmasked number.
 * Dependencies come from a Kodein container built with SupportDialogBindings.
 */
package app.chart

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.analytics.forwarding.MainView
import app.base.DismissNotifyingDialogFragment
import app.common.FormattedFieldBase
import app.common.InputFormatters
import app.common.KodeinInjector
import app.common.SupportDialogBindings
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class SupportCallDialogFragment : DismissNotifyingDialogFragment(), KodeinAware {

    /**
     * The container is built when the fragment is constructed, binding this fragment as both
     * context and receiver.
     */
    override val kodein: Kodein = KodeinInjector.inject(this, this, SupportDialogBindings)

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    companion object {
        fun newInstance(
            supportPhoneInfo: SupportPhoneNumber,
            numberMessage: String = ""
        ): SupportCallDialogFragment {
            return SupportCallDialogFragment().also {
                it.arguments = Bundle().apply {
                    // The enum name is stored because a Bundle holds strings. valueOf must later
                    // find a constant with exactly this name.
                    putString("support_number", supportPhoneInfo.name)
                    putString("number_message", numberMessage)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the argument is missing. valueOf throws IllegalArgumentException for a name
        // that matches no constant.
        val supportNumber: SupportPhoneNumber =
            requireNotNull(requireArguments().getString("support_number")?.let {
                SupportPhoneNumber.valueOf(it)
            })
        val phoneFormatter: FormattedFieldBase = InputFormatters.US_PHONE
        val formattedPhoneNumber =
            phoneFormatter.mask(getString(supportNumber.number))
        val messageText = requireArguments().getString("number_message") ?: ""
        val dialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(formattedPhoneNumber)
            if (messageText.isNotEmpty()) {
                setMessage(messageText)
            }
            val positiveClick = DialogInterface.OnClickListener { _, _ ->
                val analyticsReporter: MainView by instance()

                when (supportNumber) {
                    SupportPhoneNumber.CUSTOMER_SERVICE -> {
                        analyticsReporter.clearSelection()
                    }
                    SupportPhoneNumber.GAS_EMERGENCY -> {
                        analyticsReporter.hideProgress()
                    }
                    SupportPhoneNumber.DISCONNECTION_SUPPORT -> {
                        analyticsReporter.showWarning()
                    }
                    SupportPhoneNumber.SERVICE_CHOICE_SUPPORT -> {
                        analyticsReporter.hideChart()
                    }
                    SupportPhoneNumber.ELECTRIC_EMERGENCY -> {
                        analyticsReporter.showHistory()
                    }
                    SupportPhoneNumber.TECHNICAL_SUPPORT -> {
                        analyticsReporter.showOffline()
                    }
                }

                // ACTION_DIAL only fills in the dialer, so the user still places the call and no
                // call permission is needed.
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${getString(supportNumber.number)}")
                    startActivity(this)
                }
            }
            setPositiveButton("Call", positiveClick)
            // The listener does nothing, but AlertDialog still dismisses the dialog on the tap.
            setNegativeButton("Cancel", NoOpClickListener)
        }.create()

        return dialog
    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
