/*
 * Shows the details of one service choice plan and keeps each widget in step with a live-data
 * source on the view model. onViewCreated registers each source through getOrCreateBinding under a
 * label and observes it. Every result is folded into either showError or a view update. The
 * sources all read isEnrolled, planProcessor and addOnsSubject on ServiceChoicePlanViewModel, so
 * enrolment drives the title, buttons, notices and whether add-ons can be changed. Taps on the
 * terms link and events from the spinner sink open documents outside this screen.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.AddOnSelectionHandler
import app.servicechoice.NoOpAddOnCallback
import app.servicechoice.TermsLinkOpener
import app.servicechoice.StandardOfferingFormatter
import app.servicechoice.ServiceOfferingSelectionAdapter
import app.servicechoice.PlanDetailsCard
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveText
import com.solretia.weenergies.screens.web.WebActivity
import app.common.ResourceText
import app.common.setClickableSpanUnderline
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.wecenergygroup.wps.R
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.generic.instance

class ServiceChoicePlanDetailFragment : ViewModelFragment() {

    @BindView(R.id.pageTitle) lateinit var pageTitle: TextView
    @BindView(R.id.steps) lateinit var steps: View
    @BindView(R.id.cancelButton) lateinit var cancelButton: View
    @BindView(R.id.planTitle) lateinit var planTitle: TextView
    @BindView(R.id.planEnrolledLabel) lateinit var planEnrolledLabel: ImageView
    @BindView(R.id.planDescription) lateinit var planDescription: TextView
    @BindView(R.id.planStandardOfferings) lateinit var planStandardOfferings: TextView
    @BindView(R.id.planBasePrice) lateinit var planBasePrice: TextView
    @BindView(R.id.addOnGroup) lateinit var addOnGroup: Group
    @BindView(R.id.addOnList) lateinit var addOnList: RecyclerView
    @BindView(R.id.planTotalPrice) lateinit var planTotalPrice: TextView
    @BindView(R.id.pricingNotice) lateinit var pricingNotice: TextView
    @BindView(R.id.primaryButton) lateinit var primaryButton: Button
    @BindView(R.id.termsAndConditions) lateinit var termsAndConditions: TextView

    override val layoutId: Int = R.layout.fragment_service_choice_plan_detail

    /**
     * The view model comes from Kodein and must be the ServiceChoicePlanViewModel type, because
     * every source below casts to it.
     */
    override val viewModel: ServiceChoicePlanViewModel by kodein.instance()
    /**
     * Stays null until the first card with add-ons arrives and is then reused for the rest of the
     * fragment's life.
     */
    var addOnAdapter: ServiceOfferingSelectionAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each binding below casts the returned live data to the exact class and payload its
        // source builds, so changing a source's return type without changing the matching cast
        // fails with a ClassCastException at runtime.
        super.onViewCreated(view, savedInstanceState)

        /* bind cancel button */
        observe(viewModel.getOrCreateBinding("Cancel button visibility", CancelButtonVisibilitySource(viewModel))
                as SingleLiveData<UIModelResult<Boolean>>) { result ->
            result.fold({ showError(it) }, { cancelButton.isVisible = it })
        }
        /* bind steps view */
        observe(viewModel.getOrCreateBinding("Steps visibility", StepsVisibilitySource(viewModel))
                as SingleLiveData<UIModelResult<Boolean>>) { result ->
            result.fold({ showError(it) }, { steps.isVisible = it })
        }
        /* bind title text */
        observe(viewModel.getOrCreateBinding("Page title", PageTitleSource(viewModel))
                as SingleLiveData<UIModelResult<ResourceText>>) { result ->
            result.fold({ showError(it) }, { pageTitle.text = resolveText(it) })
        }
        /* bind plan selection card */
        observe(viewModel.getOrCreateBinding("Base plan details", BasePlanDetailsSource(viewModel))
                as PublisherLiveData<UIModelResult<PlanDetailsCard>>) { result ->
            result.fold({ showError(it) }, { details ->
                planTitle.text = details.planName
                // The enrolled badge appears only for the plan the customer already has.
                planEnrolledLabel.isVisible = details.isEnrolled
                planDescription.text = resolveText(details.planDescription)
                // Each standard offering is formatted on its own line, so two offerings give two
                // lines separated by one newline.
                planStandardOfferings.text = details.standardOfferings.joinToString("\n", transform = StandardOfferingFormatter(this))
                // The visible text and the screen-reader description use different string
                // resources, both formatted with the same base price.
                planBasePrice.text = getString(R.string.usd_format_monthly_fee, details.basePrice)
                planBasePrice.contentDescription = getString(R.string.service_choice_accessibility_per_month, details.basePrice)
                // An empty add-on list hides the whole add-on group rather than showing an empty
                // list.
                when (details.addOns.isNotEmpty()) {
                    true -> {
                        // The adapter is built only on the first card with add-ons, so its
                        // selectable flag and click handler reflect isEnrolled at that moment;
                        // later cards only submit new lists.
                        if (addOnAdapter == null) {
                            addOnAdapter = ServiceOfferingSelectionAdapter(
                                selectable = !details.isEnrolled,
                                onAddOnClick = when (details.isEnrolled) {
                                    /*
                                     * once the customer has an active plan, users are allowed view add on details.
                                     * They cannot update the selection.
                                     */
                                    false -> { AddOnSelectionHandler(this) }
                                    // Enrolled customers get a callback object named as a no-op,
                                    // paired with selectable set to false.
                                    true -> { NoOpAddOnCallback }
                                }
                            )
                        }
                        // The same adapter instance is attached again on each card, which leaves
                        // the list in place when the adapter is unchanged.
                        addOnList.adapter = addOnAdapter
                        // Each card replaces the shown add-ons with its own list.
                        addOnAdapter?.submitList(details.addOns)
                        addOnGroup.isVisible = true
                    }
                    // The adapter is kept when add-ons disappear, so it is reused if a later card
                    // has add-ons again.
                    false -> {
                        /* remove add on group */
                        addOnGroup.isVisible = false
                    }
                }
            })
        }
        /* bind total price label */
        observe(viewModel.getOrCreateBinding("Total price", TotalPriceSource(viewModel))
                as PublisherLiveData<UIModelResult<Double>>) { result ->
            result.fold({ showError(it) }, { totalPrice ->
                planTotalPrice.text = getString(R.string.usd_format_monthly_fee, totalPrice)
                // Like the base price, the total gets a separate accessibility description from
                // the per-month string.
                planTotalPrice.contentDescription = getString(R.string.service_choice_accessibility_per_month, totalPrice)
            })
        }
        /* bind pricing notice information */
        observe(viewModel.getOrCreateBinding("Pricing Notice footer visibility", PricingNoticeVisibilitySource(viewModel))
                as SingleLiveData<UIModelResult<Boolean>>) { result ->
            result.fold({ showError(it) }, { pricingNotice.isVisible = it })
        }
        /* bind primary button text */
        observe(viewModel.getOrCreateBinding("Primary button text", PrimaryButtonTextSource(viewModel))
                as SingleLiveData<UIModelResult<ResourceText>>) { result ->
            result.fold({ showError(it) }, { primaryButton.text = resolveText(it) })
        }
        /* bind flow pdf url */
        observe(viewModel.eventSinks.select(PlanFlowSelector)) { result ->
            result.fold({ showError(it) }, { pdfText ->
                with (requireActivity()) {
                    // Each spinner event carries a resource text that resolves to the PDF address.
                    val url = resolveText(pdfText)
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(Uri.parse(url), "application/pdf")
                    }
                    // When no installed app can open a PDF view intent, the address is embedded in
                    // a web viewer link string and opened in WebActivity instead.
                    if (intent.resolveActivity(packageManager) == null) {
                        val googleDrivePdf = getString(R.string.google_drive_pdf_viewer_link, url)
                        WebActivity.start(this, googleDrivePdf, R.layout.activity_web_default)
                    } else {
                        // FLAG_ACTIVITY_NEW_TASK is set on the chooser before it is started from
                        // the activity.
                        val chooser = Intent.createChooser(intent, getString(R.string.chooser_open_pdf))
                            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                        startActivity(chooser)
                    }
                }
            })
        }
        /* bind footer text view, assign terms and conditions link */
        termsAndConditions.setClickableSpanUnderline(
            R.string.service_choice_terms_and_conditions,
            R.string.service_choice_terms_and_conditions_link
        ) {
            // Only the current plan is taken for the terms link, and the subscription is added to
            // the view model's disposables so it is cleared with them.
            viewModel.disposables += viewModel.planProcessor
                .firstOrError()
                .subscribeBy(onSuccess = TermsLinkOpener(viewModel))
        }
    }

}
