/*
 * Binds the financial assistance card's body text and reports taps on it to the payment options
 * view model's event stream.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import app.base.ViewModelFragment
import app.common.FooterTextBinder
import app.common.ResourceText
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance
import app.base.unitResult

class FinancialAssistanceCardFragment : ViewModelFragment() {

    override val layoutId = R.layout.fragment_financial_assistance_card
    override val viewModel: PaymentOptionsViewModel by instance()

    @BindView(R.id.body)
    lateinit var financialAssistanceBody: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The assistance URL string is passed both as the format argument of the body resource and
        // as FooterTextBinder's third argument. The click lambda pushes unitResult into
        // events.financialAssistanceClicks, so subscribers to that stream decide what a tap does.
        FooterTextBinder.bind(financialAssistanceBody,
            ResourceText(
                R.string.financial_assistance_card_body,
                getString(R.string.financial_assistance_url)
            ),
            getString(R.string.financial_assistance_url)
        ) { viewModel.events.financialAssistanceClicks.onNext(unitResult) }
    }
}
