package com.solretia.weenergies.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import app.base.DismissNotifyingDialogFragment
import app.common.ResourceText
import app.common.resolveText
import com.wecenergygroup.wps.R

/**
 * The general error alert, with one button whose text the screen gives (for example "Try again" or
 * the support options); the button closes the alert.
 */
class AlertDialogFragment : DismissNotifyingDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val button = requireArguments().getString(BUTTON_KEY) ?: getString(R.string.error_dialog_general_error_button)
        return AlertDialog.Builder(requireContext(), R.style.WecAlertNotificationDialog)
            .setTitle(R.string.error_dialog_general_error_title)
            .setMessage(R.string.error_dialog_general_error_message)
            .setPositiveButton(button) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        private const val BUTTON_KEY = "button_text"

        /** The text is resolved when the alert is shown, with the alert's context. */
        fun newInstance(buttonText: ResourceText): AlertDialogFragment = AlertDialogFragment().apply {
            arguments = Bundle()
            pendingText = buttonText
        }
    }

    private var pendingText: ResourceText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingText?.let { requireArguments().putString(BUTTON_KEY, requireContext().resolveText(it)) }
        pendingText = null
    }
}
