/*
 * Base activity for notification preference screens, shared by subclasses that supply a
 * NotificationPreferencesViewModel2. The view model's uiModels stream drives two things: a cached
 * LiveData binding that enables the save button, and a one-off check started by the back button.
 * The preference subjects run the save flow, where an input event shows a confirmation dialog
 * whose answer goes to ConfirmResultConsumer. A result event closes the screen, and a Left on any
 * stream goes to showError.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.widget.Button
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import app.chart.ConfirmDialogFragment
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable

abstract class BaseNotificationsActivity<VM : app.notifications.preferences.NotificationPreferencesViewModel2<VM>> : ViewModelActivity<VM>() {

    @BindView(R.id.toolbar_save) lateinit var saveButton: Button

    /**
     * super is never called, so back does not close the activity here; UnsavedChangesConsumer
     * decides what happens next.
     */
    override fun onBackPressed() {
        queueAction {
            val notificationsViewModel = viewModel
            // The subscription is added to the view model's disposables, not the activity's, so
            // its lifetime follows the view model.
            notificationsViewModel.disposables += notificationsViewModel.uiModels.subscribe(UnsavedChangesConsumer(notificationsViewModel))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val notificationsViewModel = viewModel
        val unsavedChanges = notificationsViewModel.getOrCreateBinding("Has unsaved changes") {
            // defer reads uiModels only when the LiveData subscribes, not when the binding is
            // built.
            PublisherLiveData(Flowable.defer { notificationsViewModel.uiModels })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(unsavedChanges) {
            when (it) {
                is Either.Right -> saveButton.isEnabled = it.b
                is Either.Left -> showError(it.a)
            }
        }

        viewModel.preferenceSubjects.apply {
            observe(publishDeferred { inputSubject }) {
                when (it) {
                    is Either.Right -> {
                        val dialog = ConfirmDialogFragment.create(
                                context = this@BaseNotificationsActivity,
                                title = ResourceText(R.string.account_preferences_save_confirm_title),
                                message = ResourceText(R.string.account_preferences_save_confirm_body),
                                positive = ResourceText(R.string.account_preferences_save_confirm_positive),
                                negative = ResourceText(R.string.account_preferences_save_confirm_negative)
                        )
                        // The dialog's answer is handed to ConfirmResultConsumer with this
                        // activity, and its disposable is kept so it can be cleared.
                        disposables += dialog.answer.subscribe(ConfirmResultConsumer(this@BaseNotificationsActivity))
                        dialog.show(supportFragmentManager, null)
                    }
                    is Either.Left -> showError(it.a)
                }
            }

            observe(publishDeferred { resultSubject }) {
                when (it) {
                    is Either.Right -> finish()
                    is Either.Left -> showError(it.a)
                }
            }
        }
    }
}
