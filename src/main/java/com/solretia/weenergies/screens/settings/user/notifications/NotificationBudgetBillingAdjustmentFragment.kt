/*
 * Gives the shared notification-type screen the billing-adjustment view model and its layout,
 * adding no behaviour beyond these overrides.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import app.base.BaseViewModel
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class NotificationBudgetBillingAdjustmentFragment : BaseNotificationTypeFragment() {

    override val viewModel by kodein.instance<NotificationBillingAdjustmentViewModel>()
    /**
     * Both roles return the one injected view model, so refreshing and editing notification
     * contacts act on the same state.
     */
    override val refreshViewModel: BaseViewModel<*> get() = viewModel
    override val notificationViewModel: BaseContactsViewModel get() = viewModel
    override val layoutId get() = R.layout.fragment_notifications_billing_adjustment

    override fun releaseViews() = Unit
}
