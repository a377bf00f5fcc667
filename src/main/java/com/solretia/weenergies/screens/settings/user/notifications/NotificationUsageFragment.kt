/*
 * Configures the days-based notification screen for usage alerts, giving it its view model, its
 * layout and the input view that holds the days value.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import butterknife.BindView
import app.base.BaseViewModel
import com.solretia.weenergies.view.LineItemInputView
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class NotificationUsageFragment : DaysNotificationFragment() {

    override val viewModel by kodein.instance<NotificationUsageViewModel>()
    override val refreshViewModel: BaseViewModel<*> get() = viewModel
    override val notificationViewModel: BaseContactsViewModel get() = viewModel
    override val layoutId get() = R.layout.fragment_notifications_usage
    /**
     * Returns the ButterKnife-bound field; reading it before binding throws, because
     * daysInputField is lateinit.
     */
    override val inputView: LineItemInputView get() = daysInputField

    override fun releaseViews() = Unit

    /**
     * Bound to the days-before card in the usage layout.
     */
    @BindView(R.id.days_before_card) internal lateinit var daysInputField: LineItemInputView
}
