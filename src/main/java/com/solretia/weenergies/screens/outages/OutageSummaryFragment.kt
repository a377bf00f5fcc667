/*
 * Shows the current outage's details in a card backed by an OutageReportViewModel2. When the view
 * is created, it takes a named binding from the view model, creating it if needed. The binding
 * combines the latest outage and account values through an OutageStatusBuilder. A Right value
 * either fills six text views or hides the whole fragment view, and a Left value goes to
 * showError. Each resume calls publish on the view model's uiModelSubject.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.base.ErrorType
import app.base.ViewModelFragment
import app.data.live.PublisherLiveData
import app.outage.report.OutageReportViewModel2
import app.outage.report.OutageStatusBuilder
import app.outage.report.ResultDataMapper
import app.ui.model.OutageSummaryCard
import app.ui.model.OutageSummaryCardEmpty
import app.ui.model.OutageSummaryCardValid
import app.analytics.eitherCombiner
import app.analytics.observe
import app.common.resolveText
import arrow.core.Either
import butterknife.BindView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import r.a.Rx.v

class OutageSummaryFragment : ViewModelFragment() {

    override val viewModel: OutageReportViewModel2 by kodein.instance()

    @BindView(R.id.startTime)
    lateinit var startTime: TextView
    @BindView(R.id.estimatedRestorationTime)
    lateinit var estimatedRestorationTime: TextView
    @BindView(R.id.customersAffected)
    lateinit var customersAffected: TextView
    @BindView(R.id.crewStatus)
    lateinit var crewStatus: TextView
    @BindView(R.id.cause)
    lateinit var cause: TextView
    @BindView(R.id.lastUpdated)
    lateinit var lastUpdated: TextView

    override val layoutId: Int = R.layout.fragment_outage_summary

    override fun releaseViews() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = viewModel
        // The generic cast is unchecked, so a binding stored under this key with other type
        // arguments would fail only when a value is read in the observer below.
        val outageCard = model.getOrCreateBinding("Outage card") {
            // Flowable.defer builds the combined stream anew for each subscriber, reading
            // outageSource and accountSource at subscribe time.
            PublisherLiveData(Flowable.defer {
                // combineLatest emits nothing until both sources have emitted once. After that it
                // emits on every new value from either source, paired with the other source's
                // latest value.
                Flowable.combineLatest(model.outageSource, model.accountSource, Either.eitherCombiner(OutageStatusBuilder(model)))
                    .v(ResultDataMapper)
            })
        } as PublisherLiveData<Either<ErrorType, OutageSummaryCard>>

        observe(outageCard) {
            when (it) {
                is Either.Right -> {
                    when (val card: OutageSummaryCard = it.b) {
                        is OutageSummaryCardValid -> {

                            // Visibility is set back to true here because the Empty branch hides
                            // the whole view. Without this, a valid card arriving after an empty
                            // one would stay invisible.
                            requireView().isVisible = true

                            startTime.text = card.outageStartTime
                            estimatedRestorationTime.text = resolveText(card.estimatedRestorationTime)
                            customersAffected.text = card.customersAffected
                            crewStatus.text = resolveText(card.status)
                            cause.text = resolveText(card.cause)
                            lastUpdated.text = resolveText(card.lastUpdated)
                        }
                        // The Empty case only hides the view and leaves the text views unchanged,
                        // so they keep the last valid card's values.
                        OutageSummaryCardEmpty -> {
                            requireView().isVisible = false
                        }
                    }
                }
                is Either.Left -> {
                    showError(it.a)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.uiModelSubject.publish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
