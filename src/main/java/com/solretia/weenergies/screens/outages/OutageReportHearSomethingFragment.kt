/*
 * Shows the outage-report step that asks a yes/no question, and keeps its two radio buttons and
 * primary button label in step with the view model. When the view is created, it sets the same
 * three-step progress state as the describe-situation screen. It then observes two live data
 * streams: the selected YesNoAnswer, which checks the matching button, and the output of
 * heardSomethingProcessor, which becomes the button's text. Errors from either stream go to
 * showError.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.observeResult
import app.common.resolveText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import app.common.ResourceText

class OutageReportHearSomethingFragment : ViewModelFragment() {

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
    @BindView(R.id.primary_cta)
    lateinit var primaryButton: Button
    @BindView(R.id.yes_radio_button)
    lateinit var yesRadioButton: RadioButton
    @BindView(R.id.no_radio_button)
    lateinit var noRadioButton: RadioButton

    override val layoutId: Int = R.layout.fragment_outage_report_hear_something

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resolved lazily from the Kodein container; refreshViewModel simply returns this property.
     */
    override val viewModel: ReportOutageViewModel by instance()
    val refreshViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Steps one and two are activated and step three is not, while only step two's label is
        // enabled.
        progressOne.isActivated = true
        progressOneText.isEnabled = false
        progressTwo.isActivated = true
        progressTwoText.isEnabled = true
        progressThree.isActivated = false
        progressThreeText.isEnabled = false

        val model = viewModel
        // The binding is keyed by "Hear Something selected". Flowable.defer delays reading
        // selectedHearSomething until subscription, and the cast's YesNoAnswer type argument is
        // not checked at runtime.
        val hearSomethingLiveData = model.getOrCreateBinding("Hear Something selected") {
            PublisherLiveData(Flowable.defer { model.selectedHearSomething })
        } as PublisherLiveData<UIModelResult<YesNoAnswer>>

        observeResult(hearSomethingLiveData) {
            when (it) {
                is Either.Right -> {
                    // YES checks only the yes button and NO only the no button. Any other value
                    // leaves both unchecked.
                    yesRadioButton.isChecked = it.b == YesNoAnswer.YES
                    noRadioButton.isChecked = it.b == YesNoAnswer.NO
                }

                is Either.Left -> {
                    this.showError(it.a)
                }
            }
        }

        val buttonTextLiveData = model.getOrCreateBinding("Button text") {
            // Each value emitted by heardSomethingProcessor is mapped through
            // HeardSomethingButtonText into a ResourceText. Defer means the processor is only
            // touched once the live data is subscribed.
            PublisherLiveData(Flowable.defer { model.heardSomethingProcessor.map(HeardSomethingButtonText) })
        } as PublisherLiveData<UIModelResult<ResourceText>>

        observeResult(buttonTextLiveData) {
            when (it) {
                is Either.Right -> {
                    // resolveText turns the ResourceText into the text shown on the button, so the
                    // label changes whenever the processor emits.
                    primaryButton.text = resolveText(it.b)
                }

                is Either.Left -> this.showError(it.a)
            }
        }
    }
}
