/*
 * Fills the plan-enrollment confirmation screen with a header built from the selected account and
 * a body built from the current plan. Each text comes from a Single that is cached in the shared
 * view model under its own string key, shown with a loading spinner, and observed once the view
 * exists. A Right result sets the text and a Left result is passed to showError.
 */
package com.solretia.weenergies.screens.servicechoice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.ErrorType
import app.base.ViewModelFragment
import app.common.ResourceText
import app.data.live.SingleLiveData
import app.analytics.observeResult
import app.common.resolveText
import app.analytics.withLoadingSpinner as toLiveData
import app.servicechoice.ConfirmationHeaderResultMapper
import app.servicechoice.PlanConfirmationResultMapper
import app.servicechoice.PlanEnrollmentViewModel
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.view.HtmlTextView
import com.wecenergygroup.wps.R
import io.reactivex.Single
import org.kodein.di.generic.instance
import p.b.value

class ServiceChoicePlanConfirmationFragment : ViewModelFragment() {
    override val layoutId: Int = R.layout.fragment_service_choice_plan_confirmation
    override val viewModel: PlanEnrollmentViewModel by kodein.instance()

    @BindView(R.id.header)
    lateinit var header: TextView

    @BindView(R.id.body)
    lateinit var body: HtmlTextView

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The cast is unchecked because the stored binding is recast to its concrete result type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // Each live data is created once per key and re-subscribes lazily to its source
        observeResult(model.getOrCreateBinding("Confirmation Header") {
            // Single.defer reads the selected account id at subscription time, not when the
            // binding is created.
            SingleLiveData(Single.defer {
                model.let {
                    // With no selected account, an empty id is passed to getAccount.
                    it.accountsDataStore.getAccount(
                        it.selectedAccountIdProcessor.value ?: ""
                    ).map(ConfirmationHeaderResultMapper)
                }.toLiveData(model.loadingSpinnerViewModel)
            })
        } as SingleLiveData<Either<ErrorType, ResourceText>>) {
            // Right holds the mapped text and Left holds the error.
            when (it) {
                is Either.Right ->
                    header.text = resolveText(it.b)
                is Either.Left ->
                    showError(it.a)
            }
        }

        observeResult(model.getOrCreateBinding("Confirmation Body") {
            SingleLiveData(Single.defer {
                model.let {
                    // firstOrError takes only the first plan emitted and fails if the processor
                    // completes without one.
                    it.planProcessor.firstOrError().map(PlanConfirmationResultMapper)
                }.toLiveData(model.loadingSpinnerViewModel)
            })
        } as SingleLiveData<Either<ErrorType, ResourceText>>) {
            when (it) {
                is Either.Right ->
                    body.text = resolveText(it.b)
                is Either.Left ->
                    showError(it.a)
            }
        }
    }
}
