/*
 * Shows a dialog that lists every DebugAction label. Tapping one runs that action with the
 * dialog's context and an injected TokenService. Cancel uses a listener that does nothing, so the
 * dialog's default dismissal is all that happens.
 */
package app.debug

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.api.TokenService
import app.base.DismissNotifyingDialogFragment
import app.di.KodeinHolder
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class DebugMenuDialog : DismissNotifyingDialogFragment() {
    /**
     * The TokenService comes from the app's Kodein container when it is first read.
     */
    private val tokenService: TokenService by KodeinHolder.appKodein().instance()
    
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseResources() {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The labels keep the values() order, so the clicked index selects the matching constant
        // below.
        val labels = DebugAction.values().map { it.label }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which ->
                val debugAction = DebugAction.values()[which]
                with(debugAction) {
                    action(requireContext(), this@DebugMenuDialog.tokenService)
                }
            }
            .setNegativeButton(R.string.debug_menu_cancel, NoOpClickListener)
            .create()
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, option: Int) {}
    }
}
