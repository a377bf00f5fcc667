/*
 * Gives the shared notification-type screen the bill-due view model and layout, adding no
 * behaviour beyond these overrides.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import app.base.BaseViewModel
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class NotificationBillDueFragment : BaseNotificationTypeFragment() {

    override val viewModel by kodein.instance<NotificationBillDueViewModel>()
    /**
     * The single Kodein-provided instance fills both the refresh and notification view-model
     * roles.
     */
    override val refreshViewModel: BaseViewModel<*> get() = viewModel
    override val notificationViewModel: BaseContactsViewModel get() = viewModel
    override val layoutId get() = R.layout.fragment_notifications_bill_due

    override fun releaseViews() = Unit
}
