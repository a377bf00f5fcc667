/*
 * Base fragment for notification screens that turns the view model's request streams into dialogs
 * and reports the user's answers. onViewCreated subscribes to systemPromptRequests and
 * settingsRequests through PromptStreamSelector and SettingsStreamSelector. A prompt request shows
 * an in-app dialog and stores the answer in userSettings. Yes moves on to the settings check; no
 * emits Right(false) on permissionResults. A settings request reports true at once if system
 * notifications are on. Otherwise it offers the app's system settings page, and onActivityResult
 * re-reads the system setting when the user returns.
 */
package app.onboarding.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.base.UiModelResults
import app.base.ViewModelFragment
import app.chart.ConfirmDialogFragment
import app.common.ResourceText
import app.analytics.observeResult
import io.reactivex.rxkotlin.plusAssign
import com.wecenergygroup.wps.R
import arrow.core.Either

abstract class BaseNotificationFragment<V : NotificationViewModel<V>> : ViewModelFragment() {

    companion object {
        /** Request code used when opening the app's system settings screen. */
        private const val REQUEST_NOTIFICATION_SETTINGS = 1
    }

    /**
     * Subclasses supply the view model whose streams and reportPermissionResult drive both dialog
     * flows.
     */
    abstract override val viewModel: NotificationViewModel<V>

    /**
     * Empty by default, so subclasses holding view references override it; onDestroyView calls it
     * after the superclass teardown.
     */
    override fun releaseViews() { }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    /**
     * Only the settings-page request is handled. The result code is ignored and the current system
     * setting is read instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_NOTIFICATION_SETTINGS) {
            viewModel.apply {
                reportPermissionResult(
                    NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.streams.apply {
            // Show dialog for system permission request:
            observeResult(publishDeferred(PromptStreamSelector)) {
                // Every emission builds and shows a new dialog whose title embeds the short
                // company name string.
                val dialog = ConfirmDialogFragment.newInstance(
                    requireContext(),
                    titleResId = ResourceText(R.string.enable_push_notifications_dialog_title,
                        ResourceText(R.string.company_name_short)),
                    messageResId = ResourceText(R.string.enable_push_notifications_dialog_message),
                    positiveResId = ResourceText(R.string.enable_push_notifications_dialog_positive),
                    negativeResId = ResourceText(R.string.enable_push_notifications_dialog_negative))
                dialog.show(childFragmentManager, null)
                // The subscription is kept in disposables, and the choice is saved as the
                // push-allowed setting before branching. Once allowed, a later promptForPermission
                // skips this dialog and goes straight to settingsRequests.
                disposables += dialog.dismissEvents
                    .subscribe {
                        viewModel.userSettings.setPushNotificationsAllowed(it)
                        if (it) {
                            // Accepting here still leads to the system-level check below, because
                            // the in-app choice alone does not enable notifications.
                            viewModel.streams.settingsRequests.onNext(UiModelResults.unitResult)
                        } else {
                            // Declining emits the same value that reportPermissionResult(false)
                            // would.
                            viewModel.streams.permissionResults
                                .onNext(Either.Right(false))
                        }
                    }
            }
            // Show dialog for settings request:
            observeResult(publishDeferred(SettingsStreamSelector)) {
                if (NotificationManagerCompat.from(requireContext())
                        .areNotificationsEnabled()) {
                    viewModel.reportPermissionResult(true)
                } else {
                    val dialog = ConfirmDialogFragment.newInstance(
                        requireContext(),
                        titleResId = ResourceText(R.string.enable_push_notifications_dialog_title,
                            ResourceText(R.string.company_name_short)),
                        messageResId = ResourceText(R.string.android_notification_settings_dialog_message),
                        positiveResId = ResourceText(R.string.android_notification_settings_dialog_positive),
                        negativeResId = ResourceText(R.string.android_notification_settings_dialog_negative))
                    dialog.show(childFragmentManager, null)
                    // Only the system-settings branch shows this second dialog.
                    disposables += dialog.dismissEvents
                        .subscribe {
                            if (it) {
                                // Opens this app's details page in system settings, and the
                                // request code routes the return to onActivityResult.
                                startActivityForResult(
                                    Intent()
                                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package",
                                            requireContext().packageName,
                                            null)),
                                    REQUEST_NOTIFICATION_SETTINGS)
                            } else {
                                // Reached only when it is false, so declining reports no
                                // permission.
                                viewModel.reportPermissionResult(it)
                            }
                        }
                }
            }
        }
    }
}
