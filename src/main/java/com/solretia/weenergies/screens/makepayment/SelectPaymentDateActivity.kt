/*
 * An activity where the user picks a payment date, and which hands the choice back to its caller
 * as an activity result. Kodein builds the view model from the launch intent: a required due date
 * plus any earlier selection read by parseResult. The view model is kept in the activity's
 * ViewModelStore. onCreate sends list taps into the view model and observes four streams: the
 * items, the save-enabled flag, date-picker requests and finished selections. A finished selection
 * sets RESULT_OK with the same extra keys that parseResult reads and then closes the activity.
 */
package com.solretia.weenergies.screens.makepayment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import butterknife.BindView

import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import app.analytics.observe
import com.solretia.weenergies.ui.extensions.viewModelFactoryOrNull
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.obtain
import com.wecenergygroup.wps.R

import datetime.extensions.toMillis

import io.reactivex.Flowable

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.threeten.bp.LocalDate

class SelectPaymentDateActivity : ViewModelActivity<SelectPaymentDateViewModel>() {

    @BindView(R.id.date_options_list) lateinit var dateOptionsList : RecyclerView
    @BindView(R.id.save_button) lateinit var saveButton : Button

    override val layoutResId : Int = R.layout.activity_select_payment_date
    override val viewModel : SelectPaymentDateViewModel by instance()

    override fun Kodein.Builder.configureKodein() {
        // The launching intent must carry a LocalDate under "due_date", because the plain cast
        // fails when that extra is missing. The "payment_date" extras are optional and only
        // preselect an option.
        val factory : DKodeinAware.() -> SelectPaymentDateViewModel = {
            val paymentDate = parseResult(intent)

            val dueDate = intent.getSerializableExtra("due_date") as LocalDate
            SelectPaymentDateViewModel(instance(), dueDate, paymentDate)
        }

        bind<SelectPaymentDateViewModel>() with provider {
            // If no custom factory is available, the platform default is used instead. Going
            // through the ViewModelStore keeps one view model across configuration changes.
            val viewModelFactory = viewModelFactoryOrNull(factory)
                ?: this@SelectPaymentDateActivity.defaultViewModelProviderFactory
            ViewModelProvider(this@SelectPaymentDateActivity.viewModelStore, viewModelFactory)
                .obtain(SelectPaymentDateViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        
        // A tap always records the option type. OTHER_DATE also pushes a picker config onto the
        // event processor, and the optionSelections observer turns that config into a dialog. The
        // picker opens on the earlier other date, or today if there is none.
        val adapter = SelectPaymentDateAdapter { item ->
            val model = viewModel
            model.selectedType = item.type
            if (item.type == PaymentDateOption.OTHER_DATE) {
                val today = model.today
                // Other dates may be picked from today up to 120 days ahead
                val config = DatePickerConfig(model.selectedOtherDate ?: today, today, today.plusDays(120L))
                model.events.processor.onNext(Either.Right(config))
            }
            // Options marked saveOnSelect skip the save button and save at once.
            if (item.saveOnSelect) {
                model.save()
            }
        }
        dateOptionsList.adapter = adapter

        val items = viewModel.getOrCreateBinding("Items") {
            // Flowable.defer waits to read viewModel.items until something subscribes. A Left
            // result shows an error and a Right result updates the list.
            PublisherLiveData(Flowable.defer { viewModel.items })
        } as PublisherLiveData<UIModelResult<List<SelectPaymentDateItem>>>
        observe(items) { result ->
            result.fold({ showError(it) }, { adapter.submit(it) })
        }

        val saveEnabled = viewModel.getOrCreateBinding("Save is enabled") {
            PublisherLiveData(Flowable.defer { viewModel.saveEnabled })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(saveEnabled) { result ->
            result.fold({ showError(it) }, { saveButton.isEnabled = it })
        }

        val events = viewModel.events

        observe(events.select { optionSelections }) { result ->
            result.fold({ showError(it) }, {
                // DatePickerDialog counts months from zero while LocalDate counts from one, so
                // March (monthValue 3) is passed as 2. The listener passes the dialog's own year,
                // month and day on unchanged.
                DatePickerDialog(
                    this,
                    DatePickerDialog.OnDateSetListener { _, y, m, d -> viewModel.otherDateSelected(y, m, d) },
                    it.selectedDate.year,
                    it.selectedDate.monthValue - 1,
                    it.selectedDate.dayOfMonth)
                .apply {
                    // The picker takes its bounds in milliseconds, so dates outside the config's
                    // range cannot be chosen.
                    datePicker.minDate = it.minDate.toMillis()
                    datePicker.maxDate = it.maxDate.toMillis()
                }
                .show()
            })
        }

        observe(events.select { amountSelections }) { result ->
            result.fold({ showError(it) }, {
                // These keys match the ones parseResult reads, so the caller can decode this
                // result with it.
                val intent = Intent()
                    .putExtra("payment_date", it.date)
                    .putExtra("payment_date_type", it.type)
                setResult(RESULT_OK, intent)

                finish()
            })
        }
    }

    companion object {
        /**
         * The result is null unless both extras are present and have the expected types. A null
         * intent, or an extra of the wrong type, yields null instead of throwing because of the
         * safe casts.
         */
        fun parseResult(intent : Intent?) : DateSelection? {
            val date = intent?.getSerializableExtra("payment_date") as? LocalDate
            val type = intent?.getSerializableExtra("payment_date_type") as? PaymentDateOption
            
            return if (date != null && type != null) DateSelection(date, type) else null
        }
    }
}
