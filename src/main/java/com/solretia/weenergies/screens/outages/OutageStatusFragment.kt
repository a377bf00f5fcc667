/*
 * Shows the current outage card and reacts to two action streams from its view model. On create it
 * gets a binding stored under "Status" that subscribes lazily to the view model's status
 * publisher. Each emitted card first sets the visibility of every shared view from the card's
 * flags, then fills the title, message, icon, date and progress bar by card subtype. Action
 * results open the outage report screen or a support call dialog, and every resume asks the view
 * model to refresh.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.chart.SupportCallDialogFragment
import app.ui.model.CardModel
import app.ui.model.InProgressOutageStatus
import app.ui.model.NoCardState
import app.ui.model.ReportOutageDisconnectedStatus
import app.ui.model.ReportOutageGasOnly
import app.ui.model.ReportOutageWithPower
import app.ui.model.ReportOutageWithoutPower
import app.ui.model.ReportedOutageStatus
import app.ui.model.ResolvedCallSupportOutageStatus
import app.ui.model.ResolvedOutageStatus
import app.analytics.observe
import app.common.resolveText
import app.common.FooterTextBinder
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.OutageProgressBar
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import timber.log.Timber

class OutageStatusFragment : ViewModelFragment() {

    override val layoutId = R.layout.fragment_outage_status

    /**
     * Resolved from the Kodein container by the delegate when first read.
     */
    override val viewModel: OutageStatusViewModel by instance()

    override val owner: LifecycleOwner
        get() = this

    /**
     * Each bound view is lateinit, so reading it before the layout is bound throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.message)
    lateinit var message: HtmlTextView

    @BindView(R.id.status_bar)
    lateinit var statusBar: OutageProgressBar

    @BindView(R.id.last_updated_date)
    lateinit var lastUpdatedDate: TextView

    @BindView(R.id.report_outage_button)
    lateinit var reportOutageButton: Button

    @BindView(R.id.call_support_button)
    lateinit var callSupportButton: Button

    @BindView(R.id.lightbulb)
    lateinit var lightbulb: ImageView

    @BindView(R.id.emergency_text)
    lateinit var emergencyText: HtmlTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copied into a local so the deferred lambda below uses this same view model reference
        // whenever it runs.
        val statusViewModel = viewModel
        // The cast is unchecked: generics are erased, so only a binding that is not a
        // PublisherLiveData at all fails here.
        val statusData = statusViewModel.getOrCreateBinding("Status") {
            // defer calls statusPublisher() only at subscription time, so each subscription gets
            // the publisher returned by that call.
            PublisherLiveData(Flowable.defer { statusViewModel.statusPublisher() })
        } as PublisherLiveData<UIModelResult<CardModel>>

        observe(statusData) { result ->
            result.fold<Unit>({ showError(it) }) { status ->
                // Visibility shared by every card state
                lightbulb.visibility = if (status.lightbulbVisible) View.VISIBLE else View.GONE
                // Flags are applied for every card before the subtype branch, so a view shown for
                // an earlier card is hidden again when the new card clears its flag.
                message.visibility = if (status.messageVisible) View.VISIBLE else View.GONE
                reportOutageButton.visibility = if (status.reportOutageVisible) View.VISIBLE else View.GONE
                reportOutageButton.isEnabled = status.reportOutageEnabled
                statusBar.visibility = if (status.statusBarVisible) View.VISIBLE else View.GONE
                callSupportButton.visibility = if (status.callSupportVisible) View.VISIBLE else View.GONE
                // The label is set even when the button is hidden by its flag.
                callSupportButton.text = resolveText(status.callSupportText)
                emergencyText.visibility = if (status.emergencyTextVisible) View.VISIBLE else View.GONE
                lastUpdatedDate.visibility = if (status.lastUpdatedVisible) View.VISIBLE else View.GONE

                // Branches do not all set every view. ReportedOutageStatus and
                // InProgressOutageStatus leave the lightbulb image unchanged, and
                // ReportOutageGasOnly leaves the last-updated text as the previous card set it.
                when (status) {
                    is ReportOutageWithPower -> {
                        lightbulb.setImageResource(status.iconResId)
                        title.text = getString(status.titleResId)
                        message.text = resolveText(status.message)
                        lastUpdatedDate.text = resolveText(status.lastUpdated)
                    }
                    is ReportOutageWithoutPower -> {
                        lightbulb.setImageResource(status.iconResId)
                        title.text = getString(status.titleResId)
                        message.text = resolveText(status.message)
                        lastUpdatedDate.text = resolveText(status.lastUpdated)
                    }
                    is ReportedOutageStatus -> {
                        title.text = getString(status.titleResId)
                        // Passes the resource id directly instead of a resolved text value.
                        message.setText(status.messageResId)
                        lastUpdatedDate.text = resolveText(status.lastUpdated)
                        // A reported outage shows the awaiting-assignment state, while an
                        // in-progress outage sets its progress from the card's outageStatus.
                        statusBar.showAwaitingAssignment()
                    }
                    is InProgressOutageStatus -> {
                        title.text = getString(status.titleRes)
                        message.text = resolveText(status.message)
                        lastUpdatedDate.text = resolveText(status.lastUpdated)
                        statusBar.setProgressTwo(status.outageStatus)
                    }
                    is ResolvedOutageStatus -> {
                        lightbulb.setImageResource(status.iconRes)
                        title.text = getString(status.titleRes)
                        message.text = getString(status.messageRes)
                        lastUpdatedDate.text = resolveText(status.lastUpdated)
                    }
                    is ResolvedCallSupportOutageStatus -> {
                        lightbulb.setImageResource(status.iconRes)
                        title.text = getString(status.titleRes)
                        message.text = getString(status.messageRes)
                        lastUpdatedDate.text = resolveText(status.lastUpdated)
                    }
                    is ReportOutageGasOnly -> {
                        lightbulb.setImageResource(status.lightbulbResId)
                        title.text = getString(status.titleResId)
                        message.text = resolveText(status.message)
                    }
                    is ReportOutageDisconnectedStatus -> {
                        lightbulb.setImageResource(status.iconResId)
                        title.text = getString(status.titleResId)
                        // The disconnected card's message gets the support number string and an
                        // action built for this fragment through FooterTextBinder.
                        FooterTextBinder.bind(
                            message,
                            resolveText(status.message),
                            getString(R.string.disconnected_support_phone_number),
                            DisconnectionSupportAction(this)
                        )
                        lastUpdatedDate.text = resolveText(status.lastUpdated)
                    }
                    // No branch data exists here: only the flags above are applied, and the texts
                    // and icon keep their previous values.
                    NoCardState -> Timber.e("Error - should get one of the card")
                }
            }
        }

        // run makes select, refreshRelay and emergencyRelay resolve against the actions object.
        viewModel.actions.run {
            observe(select {
                refreshRelay
            }) { result ->
                result.fold({ showError(it) }) {
                    // A successful result opens the report activity, and the emitted value itself
                    // is ignored.
                    ReportOutageActivity.start(requireContext())
                }
            }
            observe(select {
                emergencyRelay
            }) { result ->
                result.fold({ showError(it) }) {
                    // The emitted value is passed to the dialog, which is shown on the parent
                    // fragment manager with no tag.
                    SupportCallDialogFragment
                        .newInstance(it)
                        .show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onCreate and the return from
        // ReportOutageActivity.
        viewModel.refreshHook.refresh()
    }
}
