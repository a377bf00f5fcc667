/*
 * Shows a usage days count and lets the user change it through a picker dialog. The header's inset
 * click pushes the view model's current usageDays value into usageDaysState.resultSubject. The
 * observer of that subject opens a DaysPickerDialog and feeds each picked value back into
 * usageDays. Separately, the count read from usageDaysResult is written into spanPlaceholder. Any
 * Left result from either stream goes to showError.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.ErrorType
import app.chart.DaysPickerDialog
import app.data.live.PublisherLiveData
import app.onboarding.notifications.BaseNotificationFragment
import app.onboarding.notifications.UsageSummaryViewModel
import app.analytics.addDisposable
import app.analytics.observe
import arrow.core.Either
import butterknife.BindView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import p.b.value

class NotificationOnboardingUsageUpdateFragment : BaseNotificationFragment<UsageSummaryViewModel>() {

    override val layoutId = R.layout.activity_notification_settings_usage_update

    @BindView(R.id.notification_settings_usage_update_header)
    lateinit var header: NotificationOnboardingHeaderView
    @BindView(R.id.notification_settings_header_message)
    lateinit var message: TextView
    @BindView(R.id.notification_settings_header_span_placeholder)
    lateinit var spanPlaceholder: TextView

    override val viewModel: UsageSummaryViewModel by kodein.instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Re-emits the current number of days so the picker dialog opens with it
        header.insetClickListener = {
            post {
                // usageDays must already hold a value when the header is tapped, because the !!
                // throws otherwise.
                viewModel.let { vm ->
                    vm.usageDaysState.resultSubject.onNext(Either.right(vm.usageDays.value!!))
                }
            }
        }

        viewModel.let { vm ->
            val currentDate = vm.getOrCreateBinding("Current date") {
                // Flowable.defer reads usageDaysResult only when the LiveData subscribes, not when
                // this factory lambda runs.
                PublisherLiveData(Flowable.defer { vm.usageDaysResult })
            } as PublisherLiveData<Either<ErrorType, Int>>

            observe(currentDate) { result ->
                when (result) {
                    is Either.Right -> {
                        spanPlaceholder.text = result.b.toString()
                        message.requestLayout()
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            // Each Right emitted by resultSubject opens a new dialog seeded with that count, so
            // the inset click above is what brings up the picker.
            observe(vm.usageDaysState.publishDeferred { resultSubject }) { result ->
                when (result) {
                    is Either.Right -> {

                        val currentDays = result.b

                        val titleText = getString(R.string.days_picker_dialog_title)
                        val positiveText = getString(R.string.days_picker_dialog_positive)
                        val negativeText = getString(R.string.days_picker_dialog_negative)

                        val dialog = DaysPickerDialog()
                        dialog.arguments = Bundle().apply {
                            // The picker is bounded to 1..14 and starts at the emitted count; for
                            // example, an emitted 5 opens the dialog at 5.
                            putInt("min", 1)
                            putInt("max", 14)
                            putInt("default", currentDays)
                            putString("title_text", titleText)
                            putString("positive_text", positiveText)
                            putString("negative_text", negativeText)
                        }
                        dialog.show(childFragmentManager, null)

                        // One subscription is added each time a dialog opens, and a pick of 7
                        // calls usageDays.onNext(7).
                        disposables.addDisposable(dialog.valueSource.subscribe { viewModel.usageDays.onNext(it) })
                    }
                    is Either.Left -> showError(result.a)
                }
            }
        }
    }

}
