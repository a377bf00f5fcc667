/*
 * Drives the storm-mode screen by subscribing to publishers from the view model and applying what
 * they emit to the ButterKnife-bound views. Each result arrives as an Either: Right carries a UI
 * model to render and Left carries an error that goes to showError. The status card publisher uses
 * the concrete card type to decide which views show and what text they hold. Other publishers
 * toggle the outage summary, the billing section, the no-bill section and the bill header. Further
 * streams from viewModel.subjects are handed to dedicated observer classes, and the gas emergency
 * message is bound once at the end of onViewCreated.
 */
package com.solretia.weenergies.screens.stormmode

import a0.a.a.d
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import arrow.core.Either
import arrow.core.Option
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.ui.model.BillHeader
import app.ui.model.CardModel
import app.ui.model.InProgressOutageStatus
import app.ui.model.NoCardState
import app.ui.model.OutageSummaryCard
import app.ui.model.OutageSummaryCardEmpty
import app.ui.model.OutageSummaryCardValid
import app.ui.model.ReportOutageDisconnectedStatus
import app.ui.model.ReportOutageGasOnly
import app.ui.model.ReportOutageWithPower
import app.ui.model.ReportOutageWithoutPower
import app.ui.model.ReportedOutageStatus
import app.ui.model.ResolvedCallSupportOutageStatus
import app.ui.model.ResolvedOutageStatus
import com.solretia.weenergies.ui.extensions.observeWith
import app.common.resolveText
import app.common.ResourceText
import com.solretia.weenergies.utils.bindResourceText
import com.solretia.weenergies.utils.bindText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.OutageProgressBar
import app.bill.breakdown2.EmitDisconnectionSupportAction
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

/**
 * Keeps no screen state beyond the bound views; every value shown comes from view model publishers
 * registered in onViewCreated.
 */
class StormModeFragment : ViewModelFragment() {

    /**
     * Resolved from the Kodein container through instance() and overrides the base class property,
     * so the base fragment and this class share one view model.
     */
    override val viewModel : StormModeViewModel by instance()

    /**
     * These lateinit fields must be bound before onViewCreated reads them; reading an unbound
     * lateinit property throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.title) lateinit var title: TextView
    @BindView(R.id.lightbulb) lateinit var lightbulb : ImageView
    @BindView(R.id.message) lateinit var message: HtmlTextView
    /**
     * Shown only for a ReportOutageGasOnly card; every status emission first hides it again.
     */
    @BindView(R.id.messageGasOnly) lateinit var messageGasOnly: HtmlTextView
    @BindView(R.id.lastUpdatedDate) lateinit var lastUpdatedDate : TextView
    /**
     * Receives showAwaitingAssignment for a reported outage and setProgressTwo for an in-progress
     * one; other card types leave its stage as it was.
     */
    @BindView(R.id.statusBar) lateinit var statusBar: OutageProgressBar
    @BindView(R.id.reportOutageButton) lateinit var reportOutageButton: Button
    @BindView(R.id.callSupportButton) lateinit var callSupportButton: Button
    @BindView(R.id.emergencyText) lateinit var emergencyText: HtmlTextView
    @BindView(R.id.accountStatusList) lateinit var accountStatusList: AdapterView
    @BindView(R.id.startTime) lateinit var startTime: TextView
    @BindView(R.id.estimatedRestorationTime) lateinit var estimatedRestorationTime: TextView
    @BindView(R.id.customersAffected) lateinit var customersAffected: TextView
    @BindView(R.id.crewStatus) lateinit var crewStatus: TextView
    @BindView(R.id.cause) lateinit var cause: TextView
    @BindView(R.id.lastUpdated) lateinit var lastUpdated: TextView
    @BindView(R.id.statusContainer) lateinit var statusContainer: ConstraintLayout
    @BindView(R.id.outageAlertsContainer) lateinit var outageAlertsContainer: ConstraintLayout
    @BindView(R.id.outageMapContainer) lateinit var outageMapContainer: ConstraintLayout
    @BindView(R.id.outageSafetyContainer) lateinit var outageSafetyContainer: ConstraintLayout
    @BindView(R.id.summaryContainer) lateinit var summaryContainer: ConstraintLayout
    @BindView(R.id.paymentsBillingsContainer) lateinit var paymentsBillingsContainer: ConstraintLayout
    /**
     * Shown instead of paymentsBillingsContainer when the retry publisher emits Some(true).
     */
    @BindView(R.id.paymentsBillingsNoBillContainer) lateinit var paymentsBillingsNoBillContainer: ConstraintLayout
    @BindView(R.id.paymentsBillingsTitle) lateinit var paymentsBillingsTitle: TextView
    @BindView(R.id.dueDateView) lateinit var dueDateView: TextView
    @BindView(R.id.balanceView) lateinit var balanceView: TextView
    @BindView(R.id.callGasEmergency) lateinit var callGasEmergency: TextView
    @BindView(R.id.callDownedWireBullet) lateinit var callDownedWireBullet: TextView
    @BindView(R.id.callDownedWire) lateinit var callDownedWire: TextView
    @BindView(R.id.footerMessage) lateinit var footerMessage: TextView

    /**
     * Returns the same instance as viewModel, typed as StormModeViewModel for callers outside the
     * fragment.
     */
    fun getRefreshViewModel(): StormModeViewModel = viewModel

    /**
     * Tells the base fragment which layout to inflate for this screen.
     */
    override val layoutId: Int = R.layout.fragment_storm_mode

    /**
     * super runs first so the base class setup is done before any observer touches a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fixes the emitted type to UIModelResult<CardModel>, which the Right branch
        // relies on to read card flags and switch on the card subtype.
        observeWith(viewModel.getOrCreateBinding("Status", CombinedAccountsPublisher(viewModel)) as PublisherLiveData<UIModelResult<CardModel>>) { it ->
            when (it) {
                is Either.Right -> {
                    val model = it.b
                    // Visibility comes from the model's flags first, so the type-specific branches
                    // below can override it. For example, the gas-only branch turns message off
                    // even if messageVisible is true.
                    lightbulb.isVisible = model.lightbulbVisible
                    message.isVisible = model.messageVisible
                    reportOutageButton.isVisible = model.reportOutageVisible
                    reportOutageButton.isEnabled = model.reportOutageEnabled
                    statusBar.isVisible = model.statusBarVisible
                    callSupportButton.isVisible = model.callSupportVisible
                    emergencyText.isVisible = model.emergencyTextVisible
                    lastUpdatedDate.isVisible = model.lastUpdatedVisible

                    // These are reset on every emission because a gas-only card hides them;
                    // without the reset they would stay hidden after the card changes back to any
                    // other type.
                    title.isVisible = true
                    outageAlertsContainer.isVisible = true
                    outageMapContainer.isVisible = true
                    outageSafetyContainer.isVisible = true
                    messageGasOnly.isVisible = false

                    // Only the views named in the matching branch get new text or icons; all other
                    // views keep what an earlier emission put there.
                    when (model) {
                        is ReportOutageWithPower -> {
                            // The with-power and without-power branches do the same work and
                            // differ only in the values the model carries.
                            lightbulb.setImageResource(model.iconResId)
                            title.text = getString(model.titleResId)
                            message.text = resolveText(model.message)
                            lastUpdatedDate.text = resolveText(model.lastUpdated)
                        }
                        is ReportOutageWithoutPower -> {
                            lightbulb.setImageResource(model.iconResId)
                            title.text = getString(model.titleResId)
                            message.text = resolveText(model.message)
                            lastUpdatedDate.text = resolveText(model.lastUpdated)
                        }
                        is ReportedOutageStatus -> {
                            title.text = getString(model.titleResId)
                            // getText keeps any styling spans in the string resource, whereas the
                            // resolved cards below use getString and get plain text.
                            message.text = getText(model.messageResId)
                            lastUpdatedDate.text = resolveText(model.lastUpdated)
                            // A reported but unassigned outage puts the progress bar in its
                            // awaiting-assignment state instead of giving it a stage.
                            statusBar.showAwaitingAssignment()
                        }
                        is InProgressOutageStatus-> {
                            title.text = getString(model.titleRes)
                            message.text = resolveText(model.message)
                            lastUpdatedDate.text = resolveText(model.lastUpdated)
                            // The in-progress stage is passed straight from model.outageStatus to
                            // the progress bar.
                            statusBar.setProgressTwo(model.outageStatus)

                        }
                        is ResolvedOutageStatus -> {
                            lightbulb.setImageResource(model.iconRes)
                            title.text = getString(model.titleRes)
                            message.text = getString(model.messageRes)
                            lastUpdatedDate.text = resolveText(model.lastUpdated)
                        }
                        is ResolvedCallSupportOutageStatus -> {
                            lightbulb.setImageResource(model.iconRes)
                            title.text = getString(model.titleRes)
                            message.text = getString(model.messageRes)
                            lastUpdatedDate.text = resolveText(model.lastUpdated)
                        }
                        is ReportOutageGasOnly -> {
                            // A gas-only card hides the title, both buttons, the emergency text
                            // and the three outage containers, and moves its text into
                            // messageGasOnly. lastUpdatedDate and statusBar keep the visibility
                            // set by the model flags.
                            lightbulb.setImageResource(model.lightbulbResId)
                            title.isVisible = false
                            emergencyText.isVisible = false
                            callSupportButton.isVisible = false
                            reportOutageButton.isVisible = false
                            message.isVisible = false
                            messageGasOnly.isVisible = true
                            messageGasOnly.text = resolveText(model.message)
                            outageMapContainer.isVisible = false
                            outageSafetyContainer.isVisible = false
                            outageAlertsContainer.isVisible = false
                        }
                        is ReportOutageDisconnectedStatus -> {
                            lightbulb.setImageResource(model.iconResId)
                            title.text = getString(model.titleResId)
                            // The resolved message, the support phone number string and an
                            // EmitDisconnectionSupportAction built on this fragment all go to
                            // bindText, instead of a plain text assignment.
                            val msg = resolveText(model.message)
                            val phone = getString(R.string.disconnected_support_phone_number)
                            message.bindText(msg, phone, EmitDisconnectionSupportAction(this))
                            lastUpdatedDate.text = resolveText(model.lastUpdated)
                        }
                        // NoCardState writes no text, so views keep their earlier content while
                        // the flag-driven visibility above still applies.
                        NoCardState -> {
                            d.a("Error - should get one of the card")
                        }
                    }
                }
                is Either.Left -> {
                    // An error leaves every view as it was and only passes the Left value to
                    // showError.
                    showError(it.a)
                }
            }
        }

        // A valid summary shows the container and fills its fields; the empty object hides the
        // whole container and leaves the old field text in place.
        observeWith(viewModel.getOrCreateBinding("Outage card", OutageCardPublisher(viewModel)) as PublisherLiveData<UIModelResult<OutageSummaryCard>>) { it ->
            when (it) {
                is Either.Right -> {
                    val model = it.b
                    when (model) {
                        is OutageSummaryCardValid -> {
                            summaryContainer.isVisible = true
                            // The start time and the affected-customer count are already strings,
                            // while the other fields are resolved from ResourceText-style values.
                            startTime.text = model.outageStartTime
                            estimatedRestorationTime.text = resolveText(model.estimatedRestorationTime)
                            customersAffected.text = model.customersAffected
                            crewStatus.text = resolveText(model.status)
                            cause.text = resolveText(model.cause)
                            lastUpdated.text = resolveText(model.lastUpdated)
                        }
                        OutageSummaryCardEmpty -> {
                            summaryContainer.isVisible = false
                        }
                    }
                }
                is Either.Left -> {
                    showError(it.a)
                }
            }
        }

        // One boolean drives both the billing container and its title, so the two always share the
        // same visibility.
        observeWith(viewModel.getOrCreateBinding("Billings and payments visibility", BillingsAndPaymentsPublisher(viewModel)) as PublisherLiveData<UIModelResult<Boolean>>) { it ->
            when (it) {
                is Either.Right -> {
                    val visible = it.b
                    paymentsBillingsContainer.isVisible = visible
                    paymentsBillingsTitle.isVisible = visible
                }
                is Either.Left -> {
                    showError(it.a)
                }
            }
        }

        // None changes nothing. Some(true) shows the no-bill container and hides the billing
        // container, and Some(false) does the reverse. This publisher and the one above both write
        // paymentsBillingsContainer, so whichever emits last decides its visibility.
        observeWith(viewModel.getOrCreateBinding("Show No payment due at this time section", BillingsRetryPublisher(viewModel)) as PublisherLiveData<UIModelResult<Option<Boolean>>>) { it ->
            when (it) {
                is Either.Right -> {
                    it.b.orNull()?.let {
                        paymentsBillingsContainer.isVisible = !it
                        paymentsBillingsNoBillContainer.isVisible = it
                    }
                }
                is Either.Left -> {
                    showError(it.a)
                }
            }
        }

        // None leaves the due date and balance untouched. Some fills them with the header's
        // dueDate and total.amount inserted into the bill-details format strings.
        observeWith(viewModel.getOrCreateBinding("Bill header", AccountStatePublisher(viewModel)) as PublisherLiveData<UIModelResult<Option<BillHeader>>>) { it ->
            when (it) {
                is Either.Right -> {
                    val d = it.b.orNull()
                    d?.apply {
                        dueDateView.text = getString(R.string.bill_details_due_date, dueDate)
                        balanceView.text = getString(R.string.bill_details_total_format, total.amount)
                    }
                }
                is Either.Left -> {
                    showError(it.a)
                }
            }
        }

        // The star-projected cast leaves the payload type to AccountStatusObserver, which receives
        // the view model and this fragment to do its own rendering.
        observeWith(viewModel.getOrCreateBinding("Account status", SecondaryStatePublisher(viewModel)) as PublisherLiveData<UIModelResult<*>>, AccountStatusObserver(viewModel, this))

        // Inside this block, this refers to viewModel.subjects, so the fragment is passed
        // explicitly as this@StormModeFragment. Each deferred publisher is paired with exactly one
        // observer.
        with(viewModel.subjects) {
            observeWith(publishDeferred(StormModeIntroStateGetter), StormModeIntroObserver(viewModel, this@StormModeFragment))
            observeWith(publishDeferred(ReportOutageStateGetter), ReportOutageObserver(viewModel, this@StormModeFragment))
            observeWith(publishDeferred(MyBillStateGetter), MyBillObserver(viewModel, this@StormModeFragment))
            // Both mapper classes also take the fragment, so they can read from it while turning
            // the selected account into the value their consumer receives.
            observeWith(publishDeferred(SelectedAccountBooleanMapper(viewModel, this@StormModeFragment)), StatusVisibilityConsumer(viewModel, this@StormModeFragment))
            observeWith(publishDeferred(SelectedAccountFlagMapper(viewModel, this@StormModeFragment)), OutageStateObserver(viewModel, this@StormModeFragment))
            observeWith(publishDeferred(EmergencyTypeGetter), ShowDialogObserver(viewModel, this@StormModeFragment))
            observeWith(publishDeferred(StringStateGetter), MakePaymentObserver(viewModel, this@StormModeFragment))
            observeWith(publishDeferred(UnitStateGetter), NotificationsOutagesObserver(viewModel, this@StormModeFragment))
            observeWith(publishDeferred(IntegerStateGetter), OutagesWebObserver(viewModel, this@StormModeFragment))
            observeWith(publishDeferred(SafetyInfoStateGetter), SafetyInfoObserver(viewModel, this@StormModeFragment))
            observeWith(publishDeferred(DefaultWebStateGetter), DefaultWebObserver(viewModel, this@StormModeFragment))
        }

        // Gas leak message with the emergency phone number as a tappable link
        callGasEmergency.bindResourceText(ResourceText(R.string.storm_mode_call_gas_leak_message, getString(R.string.gas_emergency_phone_number)), R.string.gas_emergency_phone_number, GasEmergencyLinkHandler( this) )
    }

    override fun releaseViews() {

    }
}
