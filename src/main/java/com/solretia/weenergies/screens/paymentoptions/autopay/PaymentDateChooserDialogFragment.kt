/*
 * Shows an autopay dialog with three payment-date choices: today, the bill due date and another
 * date from a calendar. Today and due-date clicks call the view model directly; the other-date
 * click emits a DatePickerConfig on typeEvents, which onViewCreated observes to open a
 * DatePickerDialog. Labels, radio states and the due-date row's visibility come from bindings
 * fetched from the view model by string key and built by the three publisher factories. Every Left
 * from these streams goes to showError, and any dismissEvents value closes the dialog.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.base.ErrorType
import app.base.ViewModelDialogFragment
import app.makepayment.DatePickerConfig
import app.makepayment.PaymentDateOption
import app.autopay.enrollment.AutopayViewModel
import app.autopay.enrollment.PaymentDateSetListener
import app.analytics.observe
import app.core.main.ui.extensions.resources
import app.common.ResourceText
import app.data.live.PublisherLiveData
import app.data.live.SingleLiveData
import app.shared.time.convert.toEpochMillis
import arrow.core.Either
import butterknife.BindView
import butterknife.OnClick
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class PaymentDateChooserDialogFragment : ViewModelDialogFragment() {
    @BindView(R.id.min_date_group)
    lateinit var minDateGroup: View

    @BindView(R.id.min_date_label)
    lateinit var minDateLabel: TextView

    @BindView(R.id.min_date_radio_button)
    lateinit var minDateRadio: RadioButton

    @BindView(R.id.due_date_separator)
    lateinit var minDateSeparator: View

    @BindView(R.id.min_date_value)
    lateinit var minDateValue: TextView

    @BindView(R.id.other_date_label)
    lateinit var otherDateLabel: TextView

    @BindView(R.id.other_date_radio_button)
    lateinit var otherDateRadio: RadioButton

    @BindView(R.id.other_date_value)
    lateinit var otherDateValue: TextView

    @BindView(R.id.today_date_label)
    lateinit var todayLabel: TextView

    @BindView(R.id.today_date_radio_button)
    lateinit var todayRadio: RadioButton

    @BindView(R.id.today_date_value)
    lateinit var todayValue: TextView

    override val layoutId: Int = R.layout.dialog_autopay_date_chooser

    /**
     * Shared through Kodein; the publisher factories below are given this instance and cast it to
     * AutopayViewModel.
     */
    override val viewModel: AutopayViewModel by kodein.instance()

    @OnClick
    fun onDueDateOptionClicked() {
        viewModel.setPaymentDateType(PaymentDateOption.DUE_DATE)
    }

    @OnClick
    fun onOtherDateOptionClicked() {
        val model = viewModel
        val datePickerEvents = model.events.typeEvents
        val today = model.today
        // the latest selectable date is 120 days from today
        val config = DatePickerConfig(model.selectedDate ?: today, today, today.plusDays(120L))
        // The observer in onViewCreated turns this config into a DatePickerDialog; the view
        // model's payment-date type is not changed here.
        datePickerEvents.onNext(Either.Right(config))
        // Undoes the check the click applied, since the radios' checked states are otherwise set
        // from the selected-radios stream.
        otherDateRadio.isChecked = false
    }

    @OnClick
    fun onTodayOptionClicked() {
        viewModel.setPaymentDateType(PaymentDateOption.TODAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        todayLabel.text = getString(R.string.make_payment_date_option_today)
        minDateLabel.text = getString(R.string.make_payment_date_option_due_date)
        otherDateLabel.text = getString(R.string.make_payment_date_option_other_date)

        val model = viewModel
        // The binding is expected to be the SingleLiveData built by DueDatePublisherFactory; the
        // cast below depends on it.
        val showDueDate = model.getOrCreateBinding("Show Due Date option", DueDatePublisherFactory(model))
        observe(showDueDate as SingleLiveData<Either<ErrorType, Boolean>>) {
            when (it) {
                is Either.Right -> {
                    // Hiding the group and its separator together leaves no empty divider when the
                    // due-date option is unavailable.
                    val visibility = if (it.b) View.VISIBLE else View.GONE
                    minDateGroup.visibility = visibility
                    minDateSeparator.visibility = visibility
                }
                is Either.Left -> showError(it.a)
            }
        }
        val dateValues = model.getOrCreateBinding("Date values", DateValuesPublisherFactory(model))
        observe(dateValues as PublisherLiveData<Either<ErrorType, Triple<ResourceText, ResourceText, ResourceText>>>) {
            when (it) {
                is Either.Right -> {
                    // Destructured in the order today, due date, other date, matching the three
                    // value views below.
                    val (todayText, minDateText, otherDateText) = it.b

                    todayValue.text = this@PaymentDateChooserDialogFragment.resources(todayText)
                    minDateValue.text = this@PaymentDateChooserDialogFragment.resources(minDateText)
                    otherDateValue.text = this@PaymentDateChooserDialogFragment.resources(otherDateText)
                }
                is Either.Left -> showError(it.a)
            }
        }
        val selectedRadios = model.getOrCreateBinding("Selected radios", SelectedRadiosPublisherFactory(model))
        observe(selectedRadios as PublisherLiveData<Either<ErrorType, PaymentDateOption>>) {
            when (it) {
                is Either.Right -> {
                    val option = it.b

                    // Each radio is compared against the one option, so at most one ends up
                    // checked; a value matching none clears all three.
                    todayRadio.isChecked = option == PaymentDateOption.TODAY
                    minDateRadio.isChecked = option == PaymentDateOption.DUE_DATE
                    otherDateRadio.isChecked = option == PaymentDateOption.OTHER_DATE
                }
                is Either.Left -> showError(it.a)
            }
        }
        val events = model.events
        // Each config on typeEvents opens a new picker, so two events in a row would show two
        // dialogs.
        observe(events.select { typeEvents }) {
            when (it) {
                is Either.Right -> {
                    val config = it.b

                    // monthValue runs 1 to 12 while DatePickerDialog takes 0 to 11, so a March
                    // date (3) is passed as month 2.
                    val dialog = DatePickerDialog(requireContext(), PaymentDateSetListener(this@PaymentDateChooserDialogFragment),
                        config.selectedDate.year, config.selectedDate.monthValue - 1, config.selectedDate.dayOfMonth)
                    val datePicker = dialog.datePicker
                    // Bounds are set as epoch milliseconds, limiting the calendar to minDate
                    // through maxDate.
                    datePicker.minDate = toEpochMillis(config.minDate)
                    datePicker.maxDate = toEpochMillis(config.maxDate)
                    dialog.show()
                }
                is Either.Left -> showError(it.a)
            }
        }
        observe(events.select { dismissEvents }) {
            when (it) {
                is Either.Right -> this@PaymentDateChooserDialogFragment.dismiss()
                is Either.Left -> showError(it.a)
            }
        }
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
