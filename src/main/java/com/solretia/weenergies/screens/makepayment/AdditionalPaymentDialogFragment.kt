/*
 * Shows a confirmation dialog for an additional payment, backed by a MakePaymentViewModel taken
 * from Kodein. The base fragment gets its layout from layoutId and its view model from
 * fragmentViewModel, and both point at the same instance here. The title, message and two button
 * labels are filled from string resources once the view exists.
 */
package com.solretia.weenergies.screens.makepayment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.base.BaseViewModel
import app.base.ViewModelDialogFragment
import app.makepayment.MakePaymentViewModel
import butterknife.BindView
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class AdditionalPaymentDialogFragment : ViewModelDialogFragment() {
    @BindView(R.id.alert_title)
    lateinit var alertTitle: TextView
    @BindView(R.id.alert_message)
    lateinit var alertMessage: TextView
    @BindView(R.id.negative_action)
    lateinit var submitPaymentButton: TextView
    @BindView(R.id.positive_action)
    lateinit var cancelButton: Button

    /**
     * The Kodein delegate resolves the instance on first access, not at construction, so the
     * container must be ready before anything reads it.
     */
    override val viewModel: MakePaymentViewModel by kodein.instance()
    override val layoutId: Int = R.layout.alert_dialog_fragment
    override val fragmentViewModel: BaseViewModel<*>
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are read only after super.onViewCreated, and every text here comes from resources,
        // not from the view model.
        alertTitle.text = getString(R.string.make_payment_additional_payment_title)
        alertMessage.text = getString(R.string.make_payment_additional_payment_message)
        submitPaymentButton.text = getString(R.string.make_payment_submit_button)
        cancelButton.text = getString(R.string.general_cancel)
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
