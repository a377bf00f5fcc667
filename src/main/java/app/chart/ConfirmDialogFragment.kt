/*
 * Shows a retained confirmation dialog built from four optional strings and reports the user's
 * answer as booleans on one stream. newInstance resolves each ResourceText to a string argument.
 * onCreateDialog reads those arguments back and leaves out every part whose string is empty. A
 * positive click emits true. A negative click, a cancel and the builder's dismiss listener each
 * emit false. dismissEvents, answer, confirmations and positiveClicks all expose the same subject.
 */
package app.chart

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.base.DismissNotifyingDialogFragment
import app.common.ResourceText
import app.common.resolveString
import com.wecenergygroup.wps.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ConfirmDialogFragment : DismissNotifyingDialogFragment() {
    /**
     * A PublishSubject has no replay, so a subscriber that attaches after a click never sees that
     * answer.
     */
    private val dismissSubject = PublishSubject.create<Boolean>()

    val dismissEvents: Observable<Boolean> = dismissSubject

    /** The answer under the name the settings and profile screens read it by. */
    val answer: Observable<Boolean> get() = dismissEvents

    /** The answer under the name the service choice screen reads it by. */
    val confirmations: Observable<Boolean> get() = dismissEvents

    /**
     * Like the other aliases, this emits false as well as true.
     */
    val positiveClicks: Observable<Boolean> get() = dismissEvents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the subject and its subscribers, across configuration
        // changes.
        retainInstance = true
    }

    @Suppress("MagicNumber")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments: Bundle = requireArguments()
        // A missing argument becomes an empty string, which the checks below treat as absent.
        val title: CharSequence = arguments.getString("title") ?: ""
        val message: CharSequence = arguments.getString("message") ?: ""
        val positive: CharSequence = arguments.getString("positive") ?: ""
        val negative: CharSequence = arguments.getString("negative") ?: ""

        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.WecAlertNotificationDialog)
            .setOnDismissListener { dismissSubject.onNext(false) }

        // Empty parts are skipped. For example, negative "" leaves a dialog with one button.
        if (title != "") builder.setTitle(title)
        if (message != "") builder.setMessage(message)
        if (positive != "") builder.setPositiveButton(positive, ConfirmButtonListener(0, this, title, message, positive, negative))
        if (negative != "") builder.setNegativeButton(negative, ConfirmButtonListener(1, this, title, message, positive, negative))
        val dialog: AlertDialog = builder.create()

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissSubject.onNext(false)
    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // buttonKind: 0 for the positive button, 1 for the negative button
    class ConfirmButtonListener(
        private val buttonKind: Int,
        private val fragment: ConfirmDialogFragment,
        private val title: CharSequence,
        private val message: CharSequence,
        private val positive: CharSequence,
        private val negative: CharSequence
    ) : DialogInterface.OnClickListener {
        /**
         * The kind fixed at construction decides the answer, and the button argument is ignored.
         * Any kind other than 0 or 1 throws.
         */
        override fun onClick(dialog: DialogInterface?, button: Int) {
            when (buttonKind) {
                0 -> fragment.dismissSubject.onNext(true)
                1 -> fragment.dismissSubject.onNext(false)
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /** [newInstance] under the name the payment options screen builds its dialog by. */
        fun show(context: Context, title: ResourceText, message: ResourceText, positive: ResourceText, negative: ResourceText) =
            newInstance(context, title, message, positive, negative)

        /** newInstance under the names the service choice screen passes. */
        fun createInstance(context: Context, titleText: ResourceText, descriptionText: ResourceText, positiveButtonText: ResourceText, negativeButtonText: ResourceText) =
            newInstance(context, titleText, descriptionText, positiveButtonText, negativeButtonText)

        fun newInstance(
            context: Context,
            titleResId: ResourceText = EmptyText,
            messageResId: ResourceText = EmptyText,
            positiveResId: ResourceText = EmptyText,
            negativeResId: ResourceText = EmptyText
        ): ConfirmDialogFragment = ConfirmDialogFragment().also {
            // Strings are resolved now with the given context, so the bundle holds fixed text that
            // survives recreation.
            it.arguments = Bundle().apply {
                putString("title", resolveString(context, titleResId))
                putString("message", resolveString(context, messageResId))
                putString("positive", resolveString(context, positiveResId))
                putString("negative", resolveString(context, negativeResId))
            }
        }
    }
}
