/*
 * Shows a fixed contextual card promoting an energy efficiency program, with a blue "learn more"
 * button that has a leave-app icon. When dismissSubject emits, a confirm dialog warns that the
 * user is leaving the app. A positive answer pushes the ways-to-save URL resource into
 * messageSubject. The messageSubject observer then resolves that resource to a string and opens it
 * with ACTION_VIEW.
 */
package com.solretia.weenergies.screens.usage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.ViewModelFragment
import app.chart.ConfirmDialogFragment
import app.common.ResourceText
import app.ui.legend.PromoteEnergyEfficiencyCardViewModel
import app.utils.extensions.observeLiveData
import app.common.stringOf
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.view.ContextualCard
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class PromoteEnergyEfficiencyCardFragment : ViewModelFragment() {
    override val layoutId: Int = R.layout.contextual_card_layout

    override val viewModel: PromoteEnergyEfficiencyCardViewModel by kodein.instance()

    @BindView(R.id.card_loading) lateinit var loadingView: View
    @BindView(R.id.card_group) lateinit var cardView: ContextualCard

    /**
     * The dialog is built on first use and then reused, so its dismissEvents subscription is
     * attached once per fragment instance. requireContext means it must first be used while the
     * fragment is attached.
     */
    private val launchBrowserDialog by lazy {
        ConfirmDialogFragment.newInstance(
            requireContext(),
            ResourceText(R.string.leave_app_dialog_title, ResourceText(R.string.company_name_short)),
            ResourceText(R.string.leave_app_dialog_message, ResourceText(R.string.company_name_short)),
            ResourceText(R.string.leave_app_dialog_positive),
            ResourceText(R.string.leave_app_dialog_negative)
        ).apply {
            dismissEvents.subscribe { positive ->
                val model = viewModel
                // Comparing with true treats both false and null as a refusal, so nothing is sent.
                if (positive == true) {
                    // This emission loops back to the messageSubject observer in onViewCreated,
                    // which does the actual browser launch.
                    model.events.messageSubject.onNext(Either.Right(ResourceText(R.string.ways_to_save_url)))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val events = viewModel.events
        observeLiveData(events.select { messageSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    // stringOf turns the ResourceText into the URL string before parsing. Any
                    // other text sent through messageSubject would be parsed as a URI the same
                    // way.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(stringOf(result.b)))
                    startActivity(intent)
                }
                is Either.Left -> showError(result.a)
            }
        }
        observeLiveData(events.select { dismissSubject }) { result ->
            when (result) {
                is Either.Right -> openLeaveAppDialog()
                is Either.Left -> showError(result.a)
            }
        }

        // There is no data to wait for, so the card is revealed immediately.
        loadingView.visibility = View.GONE
        cardView.visibility = View.VISIBLE

        // getDrawable can return null, so tinting is skipped in that case, and the button is then
        // drawn without an icon.
        val linkIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_leave_app)
        linkIcon?.setTint(ContextCompat.getColor(requireActivity(), R.color.blue))

        cardView.icon.setImageResource(R.drawable.ic_leaf)
        cardView.titleView.text = getString(R.string.usage_energy_efficiency_program_title)
        cardView.messagView.text = getString(R.string.usage_energy_efficiency_program_description)
        cardView.secondaryButton.text = getString(R.string.learn_more)
        // The padding is in pixels, so the icon's gap from the text varies with screen density.
        cardView.secondaryButton.compoundDrawablePadding = 20
        // The icon goes in the right-hand slot, after the text.
        cardView.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, linkIcon, null)
        cardView.secondaryButton.setTextColor(ContextCompat.getColor(cardView.context, R.color.blue))
    }

    private fun openLeaveAppDialog() {
        launchBrowserDialog.show(
            requireActivity().supportFragmentManager,
            "Launch Browser"
        )
    }
}
