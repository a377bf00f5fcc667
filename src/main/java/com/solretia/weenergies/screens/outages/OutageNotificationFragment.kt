/*
 * Shows or hides an outage notification card, and opens NotificationsOutagesActivity when the view
 * model's refresh publisher reports success. When its view is created, the fragment observes two
 * streams from OutageNotificationViewModel. One is the visibility stream built by
 * OutageVisiblePublisherSupplier. The other is the refreshSubject that NotificationsResultSelector
 * picks out. A Left on either stream shows an error instead. Each onResume fires the view model's
 * resumeRelay.
 */
package com.solretia.weenergies.screens.outages

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.CollectionUtils
import app.base.ViewModelFragment
import app.data.live.PublisherLiveData
import app.outage.report.OutageNotificationViewModel
import arrow.core.Either
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.wecenergygroup.wps.R
import t.w.y.b.o0.m.k1.c
import y.a.a.h0
import p.b.d
import y.a.a.a
import app.base.ErrorType

class OutageNotificationFragment : ViewModelFragment() {

    // Resolved from the dependency container by its type token
    override val viewModel: OutageNotificationViewModel by c.d(this, h0.a(OutageNotificationViewModelKey().a), null)
    override val layoutId = R.layout.outage_notification_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.let { vm ->
            CollectionUtils.observeResult(
                this,
                vm.getOrCreateBinding(
                    "Is outage visible",
                    OutageVisiblePublisherSupplier(vm)
                ) as PublisherLiveData<Either<ErrorType, Boolean>>
            ) {
                // Right(true) makes the card VISIBLE. Right(false) uses GONE, so the card gives up
                // its layout space rather than leaving a blank gap.
                when (it) {
                    is Either.Left -> showError(it.a)
                    is Either.Right -> view.visibility =
                        if (it.b) View.VISIBLE else View.GONE
                }
            }

            CollectionUtils.observeResult(this, vm.relay.select(NotificationsResultSelector)) {
                when (it) {
                    is Either.Left -> {
                        showError(it.a)
                    }
                    is Either.Right -> {
                        // A Right carries only Unit, so success alone decides that
                        // NotificationsOutagesActivity opens; the intent uses the fragment's
                        // context.
                        startActivity(
                            Intent(
                                context,
                                NotificationsOutagesActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so coming back to this screen fires
        // resumeRelay again.
        viewModel.resumeRelay.trigger()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
