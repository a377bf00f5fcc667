/*
 * Automatic payment notification screen for days-before settings: gives DaysNotificationFragment
 * its layout, Kodein view model and input card.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import butterknife.BindView
import com.solretia.weenergies.view.LineItemInputView
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class NotificationAutoPaymentFragment : DaysNotificationFragment() {

    @BindView(R.id.automatic_payment_days_before_card) lateinit var daysInputField : LineItemInputView
    override val viewModel: NotificationAutoPaymentViewModel by kodein.instance()
    override val layoutId = R.layout.fragment_notifications_auto_payment

    /**
     * Returns the ButterKnife-bound field, so it is only valid after binding.
     */
    override val inputView: LineItemInputView get() = daysInputField
}
