/*
 * Shows a confirmation dialog whose title, message, button labels, optional icon and optional
 * support phone number arrive as arguments packed by newInstance and read back in onViewCreated.
 * When a phone number is set, the message gets a footer that emits that number into the view
 * model's action stream, and the collector for that stream either opens a
 * SupportCallDialogFragment or shows an error. Callers subscribe to valueMaybe, which completes
 * when the dialog is dismissed.
 */
package com.solretia.weenergies.screens.overview

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.analytics.collectBy
import app.base.ViewModelDialogFragment
import app.chart.SupportCallDialogFragment
import app.chart.SupportPhoneNumber
import app.common.ResourceText
import app.common.bindFooterText
import app.overview.cards.PaymentOptionsViewModel
import butterknife.BindView
import butterknife.ButterKnife
import com.solretia.weenergies.view.HtmlTextView
import com.wecenergygroup.wps.R
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import org.kodein.di.generic.instance
import arrow.core.Either as Result
import p.b.value
import p.b.error

class OverviewDisconnectionsDialogFragment : ViewModelDialogFragment() {

    companion object {
        fun newInstance(title: String, message: String, negativeActionText: String,
                        positiveActionText: String, phoneNumber: SupportPhoneNumber? = null, icon: Int? = null): OverviewDisconnectionsDialogFragment {

            val dialogFragment = OverviewDisconnectionsDialogFragment()
            val bundle = Bundle()
            bundle.putString("alertTitle", title)
            bundle.putString("alertMessage", message)
            bundle.putString("negative_action_text", negativeActionText)
            bundle.putString("positive_action_text", positiveActionText)
            // The icon key is written only when an icon is given, so a missing key reads back as 0
            // from getInt and the icon styling in onViewCreated is skipped.
            if (icon != null) {
                bundle.putInt("positive_action_icon", icon)
            }
            if (phoneNumber != null) {
                // Stores the enum constant's name, which onViewCreated turns back into the
                // constant with valueOf.
                bundle.putString("phone_number_res_id", phoneNumber.name)
            }
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    private val layoutResId: Int = R.layout.alert_dialog_fragment

    @BindView(R.id.alert_title)
    lateinit var alertTitle: TextView

    @BindView(R.id.alert_message)
    lateinit var alertMessage: HtmlTextView

    @BindView(R.id.negative_button)
    lateinit var negativeButton: TextView

    @BindView(R.id.positive_button)
    lateinit var positiveButton: Button

    @BindView(R.id.positive_alternative_text)
    lateinit var positiveAlternativeText: TextView

    override val layoutId: Int = layoutResId

    override fun releaseViews() {
    }

    override val viewModel: PaymentOptionsViewModel by instance()

    @JvmField var resultEmitter: MaybeEmitter<Boolean>? = null

    /**
     * Maybe.create runs this block once per subscription, so resultEmitter holds only the latest
     * subscriber's emitter and stays null until someone subscribes.
     */
    val valueMaybe: Maybe<Boolean> = Maybe.create {
        resultEmitter = it
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The safe call makes dismissal a no-op for the Maybe when nobody has subscribed.
        resultEmitter?.onComplete()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argumentsSafe = requireArguments()
        val message = argumentsSafe.getString("alertMessage")
        val negativeActionText = argumentsSafe.getString("negative_action_text")
        val positiveActionText = argumentsSafe.getString("positive_action_text")
        val phoneNumber = argumentsSafe.getString("phone_number_res_id")
            ?.let { SupportPhoneNumber.valueOf(it) }

        val positiveActionIcon = argumentsSafe.getInt("positive_action_icon")

        // Binding must happen before any of the lateinit views below are touched, or they throw
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
        alertTitle.text = argumentsSafe.getString("alertTitle")
        // A null or blank negative label hides that button instead of showing an empty one.
        negativeButton.visibility = if (negativeActionText.isNullOrBlank()) View.GONE else View.VISIBLE
        negativeButton.text = negativeActionText
        positiveButton.text = positiveActionText

        // With an icon, the label moves to the alternative TextView and the button text is
        // cleared; the drawable goes on its right side with 20 pixels of padding.
        if (positiveActionIcon > 0) {
            positiveButton.text = ResourceText.EMPTY.toString()
            positiveAlternativeText.text = positiveActionText
            val drawable = AppCompatResources.getDrawable(requireContext(), positiveActionIcon)
            positiveAlternativeText.compoundDrawablePadding = 20
            positiveAlternativeText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }

        if (phoneNumber != null) {
            // The message is force-unwrapped here, so a phone number must always come with a
            // message argument.
            bindFooterText(alertMessage, message!!, phoneNumber.number) {
                performAction {
                    viewModel.events.actions.emitToSink(phoneNumber)
                }
            }
        } else {
            alertMessage.text = message
        }

        // A Right result opens the support call dialog with its value, and a Left result is shown
        // as an error.
        collectBy(viewModel.events.select { actions }) {
            when (it) {
                is Result.Right -> {
                    SupportCallDialogFragment.newInstance(it.value).show(parentFragmentManager, null)
                }
                is Result.Left -> {
                    showError(it.error)
                }
            }
        }
    }
}
