/*
 * Base fragment for a notification setting whose value is a number of days, backed by a
 * NotificationDaysViewModel. When the view is created, it gets two bindings from the view model by
 * key: one carries the days label and the other says whether the input row is enabled. It also
 * observes the state's days subject and opens a DaysPickerDialog for each Right value. A click on
 * the input row runs InputClickListener, which re-emits the current days into that subject and so
 * opens the picker. The picked value returns through DaysUpdateConsumer. Errors from any of these
 * streams go to showError.
 */
package app.notifications.preferences

import android.os.Bundle
import android.view.View
import app.base.ErrorType
import app.chart.DaysPickerDialog
import app.common.ResourceText
import app.analytics.observe
import app.common.resolveString
import arrow.core.Either
import com.solretia.weenergies.screens.settings.user.notifications.BaseNotificationTypeFragment
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.LineItemInputView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.reactivestreams.Publisher

abstract class DaysNotificationFragment : BaseNotificationTypeFragment() {
    abstract override val viewModel: NotificationDaysViewModel
    /**
     * The same days view model serves both the refresh role and the contact-notification role.
     */
    override val refreshViewModel: app.base.BaseViewModel<*> get() = viewModel
    override val notificationViewModel: BaseContactsViewModel get() = viewModel
    abstract val inputView: LineItemInputView

    companion object {
        const val DEFAULT_DAYS = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string key selects the binding, and the result is cast to the type that
        // DaysPublisherProvider builds.
        @Suppress("UNCHECKED_CAST")
        observe(viewModel.getOrCreateBinding("Days string resource", DaysPublisherProvider(viewModel)) as PublisherLiveData<Either<ErrorType, ResourceText>>) { result ->
            result.fold(
                ifRight = { daysString ->
                    inputView.apply {
                        // resolveString turns the ResourceText into the text shown in the value
                        // view.
                        cardValueView.text = resolveString(daysString)
                    }
                },
                ifLeft = ::showError)
        }
        @Suppress("UNCHECKED_CAST")
        observe(viewModel.getOrCreateBinding("Is value input field enabled", EnabledPublisherProvider(viewModel)) as PublisherLiveData<Either<ErrorType, Boolean>>) { result ->
            result.fold(
                ifRight = { enabled ->
                    inputView.apply {
                        // The title and the value follow the same flag, so the whole row switches
                        // on or off together.
                        cardTitleView.isEnabled = enabled
                        cardValueView.isEnabled = enabled
                    }
                },
                ifLeft = ::showError
            )
        }
        // Each Right days value opens a new picker, bounded by the view model's minDays and
        // maxDays and seeded with that value; a Left shows an error and opens no dialog.
        observe(viewModel.state.map(DaysValueSelector)) { result ->
            result.fold(ifRight = { days ->
                val titleText = getString(R.string.days_picker_dialog_title)
                val positiveText = getString(R.string.days_picker_dialog_positive)
                val negativeText = getString(R.string.days_picker_dialog_negative)
                val min = viewModel.minDays
                val max = viewModel.maxDays
                val dialog = DaysPickerDialog()
                dialog.arguments = Bundle().apply {
                    putInt("min", min)
                    putInt("max", max)
                    // For example, with minDays 1, maxDays 30 and an emitted 7, the dialog
                    // receives min 1, max 30 and default 7.
                    putInt("default", days)
                    putString("title_text", titleText)
                    putString("positive_text", positiveText)
                    putString("negative_text", negativeText)
                }
                dialog.show(childFragmentManager, null)
                dialog.valueSource.subscribe(DaysUpdateConsumer(this@DaysNotificationFragment)).also {
                    // The subscription to picked values joins the fragment's disposables, so it is
                    // disposed along with them.
                    disposables.add(it)
                }
            },
                ifLeft = ::showError
            )
        }
        // A click re-emits the current days through InputClickListener, and that emission reaches
        // the state observer above, which opens the picker.
        inputView.setOnInputClickListener(InputClickListener(this@DaysNotificationFragment))
    }

    class DaysPublisherProvider(private val viewModel: NotificationDaysViewModel) : () -> PublisherLiveData<Either<ErrorType, ResourceText>> {
        /**
         * Flowable.defer reads daysSelection only when something subscribes, not when the provider
         * is built.
         */
        override operator fun invoke() = PublisherLiveData(Flowable.defer { viewModel.daysSelection })
    }

    class EnabledPublisherProvider(private val viewModel: NotificationDaysViewModel) : () -> PublisherLiveData<Either<ErrorType, Boolean>> {
        /**
         * defer postpones the call to enabledPublisher() until subscription time.
         */
        override operator fun invoke() = PublisherLiveData(Flowable.defer { viewModel.enabledPublisher() })
    }

    /**
     * Selects the days subject from the state, so the fragment reacts to each Either it emits.
     */
    object DaysValueSelector : (NotificationDaysViewModel.DaysState) -> Publisher<Either<ErrorType, Int>> {
        override operator fun invoke(it: NotificationDaysViewModel.DaysState) = it.daysSubject
    }
}
