/*
 * Shows the appointment-scheduling screen: an overview message, a header title built from profile
 * and account data, and reactions to view-model events. The Kodein binding supplies the view
 * model, and onCreate then binds the header stream and the support, URL and dismiss event streams.
 * Each stream delivers an Either: Left values go to showError, and Right values update the UI,
 * open a dialog or a link, or close the activity.
 */
package com.solretia.weenergies.screens.appointments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import app.analytics.combiner
import com.solretia.weenergies.core.extensions.forUi
import app.common.getString
import com.solretia.weenergies.core.extensions.switchTo
import app.common.viewModelFactory
import app.chart.SupportCallDialogFragment
import app.common.ResourceText
import com.solretia.weenergies.utils.getViewModel
import com.solretia.weenergies.utils.livedata.FlowableLiveData
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.BuildConfig
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ScheduleAppointmentActivity : ViewModelActivity<ScheduleAppointmentViewModel>() {

    @BindView(R.id.appointment_title)
    lateinit var appointmentTitle: TextView

    @BindView(R.id.overview_message)
    lateinit var overviewMessage: TextView

    override val layoutResId: Int = R.layout.activity_schedule_appointment

    override val viewModel: ScheduleAppointmentViewModel by kodein.instance()

    override fun Kodein.Builder.configureKodein() {
        // Builds the view model from four injected instances, resolved from the Kodein container
        // when the factory runs.
        val factory: DKodeinAware.() -> ScheduleAppointmentViewModel = {
            ScheduleAppointmentViewModel(instance(), instance(), instance(), instance())
        }
        // The view model is kept in this activity's ViewModelStore
        bind<ScheduleAppointmentViewModel>() with provider {
            // viewModelFactory may return null, and in that case the activity's default factory is
            // used instead.
            val providerFactory = viewModelFactory(factory)
                    ?: this@ScheduleAppointmentActivity.defaultViewModelProviderFactory
            // ViewModelProvider hands back the instance already held in the store if one exists,
            // so repeated provider lookups do not create fresh view models.
            ViewModelProvider(this@ScheduleAppointmentActivity.viewModelStore, providerFactory)
                    .getViewModel(ScheduleAppointmentViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overviewMessage.text = getString(R.string.schedule_appointment_overview_message, getString(R.string.company_name_short))

        val headerTitle = viewModel.getOrCreateBinding("Inspection header title") {
            // defer postpones building the combined stream until something subscribes, so the view
            // model's sources are only queried on subscription.
            FlowableLiveData(Flowable.defer {
                val accountName = viewModel.accounts()
                        .map { DisplayNameMapper.map(it) }

                // combineLatest emits nothing until both the profile and the account name have
                // each emitted once, and after that it emits again whenever either one changes.
                Flowable.combineLatest(
                        viewModel.profileStore.getProfile().toFlowable(),
                        accountName,
                        Either.combiner { profile, name ->
                            HeaderTitleFormatter.format(profile, name)
                        }
                )
                        .switchTo(viewModel.loadingSpinner)
                        .map { ScheduleResultMapper.map(it) }
            })
        } as PublisherLiveData<UIModelResult<ResourceText>>
        forUi(headerTitle) {
            when (it) {
                is Either.Right -> {
                    // The Right value is a ResourceText, resolved into a string with this
                    // activity's resources.
                    appointmentTitle.text = this.getString(it.b)
                }
                is Either.Left -> showError(it.a)
            }
        }

        viewModel.events.apply {
            forUi(select { supportEvents }) {
                when (it) {
                    is Either.Right -> {
                        SupportCallDialogFragment.newInstance(it.b)
                                .show(supportFragmentManager, null)
                    }
                    is Either.Left -> showError(it.a)
                }
            }
            forUi(select { urlEvents }) {
                when (it) {
                    is Either.Right -> {
                        // Only the pgl and nsg flavors open the link; in other flavors a Right URL
                        // event is ignored.
                        if (BuildConfig.FLAVOR == "pgl" || BuildConfig.FLAVOR == "nsg") {
                            // startActivity throws ActivityNotFoundException if no installed app
                            // can handle the parsed URI.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this@ScheduleAppointmentActivity.getString(it.b)))
                            startActivity(intent)
                        }
                    }
                    is Either.Left -> showError(it.a)
                }
            }
            // The payload of a Right value is ignored, so any successful dismiss event closes the
            // screen.
            forUi(select { dismissEvents }) {
                when (it) {
                    is Either.Right -> finish()
                    is Either.Left -> showError(it.a)
                }
            }
        }
    }

    companion object

}
