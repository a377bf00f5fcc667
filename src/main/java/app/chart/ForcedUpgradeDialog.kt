/*
 * Builds a non-cancelable alert dialog whose one button opens the app's store listing. The
 * button's click listener is attached once the dialog is shown, replacing the builder's null
 * listener, so a press does not dismiss the dialog. Each click is surrounded by calls to b.e and
 * b.g, and b.g also runs before a thrown error is rethrown.
 */
package app.chart

import android.app.AlertDialog
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.DismissNotifyingDialogFragment
import com.wecenergygroup.wps.R
import e.d.a.c.b

/**
 * A dialog notifying the user that they must update the app to continue using it.
 */
internal class ForcedUpgradeDialog : DismissNotifyingDialogFragment() {
    override fun releaseResources() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(context).apply {
            setTitle(R.string.error_forced_upgrade_title)
            setMessage("${getString(R.string.error_forced_upgrade_description)}")
            setPositiveButton(R.string.error_forced_upgrade_action, null)
        }.create()

        // Dialog buttons exist only after show, so the listener is set here; overriding it keeps
        // the dialog open after the store opens.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view ->
                val clicked = b.c.Clicked
                b.e(clicked, view)
                try {
                    val packageName: String? = context?.packageName
                    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    // With no attached activity, marketActivity stays null and the web store link
                    // is used.
                    val marketActivity: ComponentName? = activity?.let {
                        viewIntent.resolveActivity(it.packageManager)
                    }
                    if (marketActivity != null) {
                        startActivity(viewIntent)
                    }
                    else {
                        // No app handles the market link, so open the store page instead
                        startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        ))
                    }
                    b.g(clicked)
                } catch (throwable: Throwable) {
                    // b.g still runs on failure, then the error is rethrown so it keeps
                    // propagating.
                    b.g(b.c.Clicked)
                    throw throwable
                }
            }
        }

        // With both set, neither a back press nor a tap outside closes the dialog.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
