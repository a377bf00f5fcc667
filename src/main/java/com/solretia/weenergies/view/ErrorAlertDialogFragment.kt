/*
 * Shows an error dialog whose title and message come from the "error_title" and "error_message"
 * arguments. The negative button is visible only when "try_again" is true. onCreateDialog builds a
 * plain themed Dialog with a transparent window background, so the inflated layout supplies the
 * visible shape. onCreateView then inflates the layout, binds the fields and fills them. On
 * dismissal, dismissCallback is notified before the superclass handles the dismiss.
 */
package com.solretia.weenergies.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.base.DismissNotifyingDialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R
import r.a.k

class ErrorAlertDialogFragment : DismissNotifyingDialogFragment() {
    @BindView(R.id.error_title)
    lateinit var errorTitle: TextView
    @BindView(R.id.error_message)
    lateinit var errorMessage: TextView
    @BindView(R.id.positive_button)
    lateinit var positiveButton: Button
    @BindView(R.id.negative_button)
    lateinit var negativeButton: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), theme)
        // Throws if the dialog has no window.
        val window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws when the fragment was created without arguments; the keys read below fall back to
        // null or false.
        val arguments = requireArguments()
        val view = inflater.inflate(R.layout.alert_dialog_fragment, container, false)
        // Binding must run before any of the lateinit views are touched.
        ButterKnife.bind(this, view)
        errorTitle.text = arguments.getString("error_title")
        errorMessage.text = arguments.getString("error_message")
        positiveButton.setText(R.string.error_dialog_general_error_button)

        negativeButton.visibility = if (arguments.getBoolean("try_again")) View.VISIBLE else View.GONE
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.onComplete()
        super.onDismiss(dialog)
    }

    override fun releaseResources() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called through onComplete in onDismiss; while null, dismissal notifies nobody.
     */
    @JvmField var dismissCallback: k<Unit>? = null

    companion object
}
