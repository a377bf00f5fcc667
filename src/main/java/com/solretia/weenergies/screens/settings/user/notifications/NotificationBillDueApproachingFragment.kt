/*
 * Bill-due-approaching notification screen: gives DaysNotificationFragment its layout, Kodein view
 * model and the days-before input card.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import butterknife.BindView
import com.solretia.weenergies.view.LineItemInputView
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class NotificationBillDueApproachingFragment : DaysNotificationFragment() {

    @BindView(R.id.bill_due_date_days_before_card) lateinit var daysInputField : LineItemInputView
    override val viewModel: NotificationBillDueApproachingViewModel by kodein.instance()
    override val layoutId = R.layout.fragment_notifications_bill_due_approaching

    /**
     * Returns the ButterKnife-bound field, so reading it before the view is bound fails.
     */
    override val inputView: LineItemInputView get() = daysInputField
}
