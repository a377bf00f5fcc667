/*
 * Shows the outage-report step where the user picks a LightsOutScope, and mirrors the view model's
 * current choice onto four radio buttons. Once the view exists, it sets the three-step progress
 * indicator. It then observes a live data built from the view model's selectedQuestion stream,
 * checking the matching button for each value or passing an error to showError.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.observeResult
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class OutageReportDescribeSituationFragment : ViewModelFragment() {

    @BindView(R.id.question1_radio_button)
    lateinit var question1RadioButton: RadioButton
    @BindView(R.id.question2_radio_button)
    lateinit var question2RadioButton: RadioButton
    @BindView(R.id.question3_radio_button)
    lateinit var question3RadioButton: RadioButton
    @BindView(R.id.question4_radio_button)
    lateinit var question4RadioButton: RadioButton
    @BindView(R.id.progress_one)
    lateinit var progressOne: View
    @BindView(R.id.progress_one_text)
    lateinit var progressOneText: TextView
    @BindView(R.id.progress_two)
    lateinit var progressTwo: View
    @BindView(R.id.progress_two_text)
    lateinit var progressTwoText: TextView
    @BindView(R.id.progress_three)
    lateinit var progressThree: View
    @BindView(R.id.progress_three_text)
    lateinit var progressThreeText: TextView

    override val layoutId: Int = R.layout.fragment_outage_report_situation

    /**
     * Resolved lazily from the Kodein container; refreshViewModel returns this same property
     * rather than a separate instance.
     */
    override val viewModel: ReportOutageViewModel by instance()
    val refreshViewModel get() = viewModel

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Steps one and two are activated and step three is not, but only step two's label is
        // enabled, so step one's bar and label end up in different states.
        progressOne.isActivated = true
        progressOneText.isEnabled = false
        progressTwo.isActivated = true
        progressTwoText.isEnabled = true
        progressThree.isActivated = false
        progressThreeText.isEnabled = false

        val model = viewModel
        // The binding is keyed by the string "Question selected". Flowable.defer reads
        // selectedQuestion only when the live data is subscribed, not at this point. The cast is
        // unchecked, so the LightsOutScope element type is not verified at runtime.
        val questionLiveData = model.getOrCreateBinding("Question selected") {
            PublisherLiveData(Flowable.defer { model.selectedQuestion })
        } as PublisherLiveData<UIModelResult<LightsOutScope>>

        observeResult(questionLiveData) {
            when (it) {
                is Either.Right -> {
                    // Each button is checked exactly when the scope equals its constant, so at
                    // most one is checked. For example, OTHER checks only question4, and a value
                    // matching none of the four clears all of them.
                    val scope = it.b
                    question1RadioButton.isChecked = scope == LightsOutScope.ALL_LIGHTS_OUT
                    question2RadioButton.isChecked = scope == LightsOutScope.SOME_LIGHT_OUT
                    question3RadioButton.isChecked = scope == LightsOutScope.BRING_LIGHTS_SOME_ROOMS
                    question4RadioButton.isChecked = scope == LightsOutScope.OTHER
                }

                is Either.Left -> this.showError(it.a)
            }
        }
    }
}
