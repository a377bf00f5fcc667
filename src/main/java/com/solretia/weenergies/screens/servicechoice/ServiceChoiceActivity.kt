/*
 * Shows the service-choice screen: an enrollment header, a tabbed pager of plan lists, and routing
 * of view-model events to other screens, dialogs and outside viewers. Each screen state is a
 * PublisherLiveData built over a view-model stream and fetched through getOrCreateBinding under a
 * string key. It is observed here, with Either.Right rendered and Either.Left passed to showError.
 * Navigation arrives as events on the view model's subjects. The leave-app dialog feeds its
 * confirmation back into clickSubject. In onCreate the pager adapter is set before the tab
 * mediator attaches, because TabLayoutMediator throws if the ViewPager2 has no adapter yet.
 */
package com.solretia.weenergies.screens.servicechoice

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import app.base.ViewModelActivity
import app.common.ResourceText
import app.common.get
import app.data.live.PublisherLiveData
import app.common.setClickableSpanUnderline
import app.chart.ConfirmDialogFragment
import app.chart.SupportCallDialogFragment
import app.servicechoice.PassThroughResultMapper
import app.servicechoice.EnrollmentLabelMapper
import app.servicechoice.OpenTermsAction
import app.servicechoice.ListItem
import app.servicechoice.PlanSelectedHandler
import app.servicechoice.PlanTypeAdapter
import app.servicechoice.ServiceChoicePageChangeListener
import app.servicechoice.ServiceChoiceViewModel
import app.servicechoice.ShowSupportHandler
import app.servicechoice.TabTextConfigurer
import app.servicechoice.TabTypefaceListener
import app.servicechoice.PlanListBuilder
import app.analytics.combiner
import app.analytics.observe
import app.common.viewModelFactory

import arrow.core.Either

import butterknife.BindView

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R

import io.reactivex.Flowable

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import app.base.ErrorType
import app.base.unitResult

class ServiceChoiceActivity : ViewModelActivity<ServiceChoiceViewModel>() {
    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so Android expects the context to be an Activity
         * when starting this screen.
         */
        fun launch(context: Context) {
            val launch = Intent(context, ServiceChoiceActivity::class.java)
            context.startActivity(launch)
        }
    }

    @BindView(R.id.enrolled_group)
    lateinit var enrolledGroup: Group

    @BindView(R.id.not_enrolled_group)
    lateinit var notEnrolledGroup: Group

    @BindView(R.id.description)
    lateinit var description: TextView

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager2

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.status_label)
    lateinit var statusLabel: ImageView

    /**
     * Set once in onCreate before any observer runs; the tabsInfo observer reaches it through a
     * safe call.
     */
    var pagerAdapter: PlanTypeAdapter? = null

    /**
     * Built lazily, so the dialog and its confirmations subscription are created on the first
     * retrySubject event and reused for later ones.
     */
    private val leaveAppDialog by lazy {
        ConfirmDialogFragment.createInstance(
            this,
            titleText = ResourceText(
                R.string.leave_app_dialog_title,
                ResourceText(R.string.company_name_short)
            ),
            descriptionText = ResourceText(
                R.string.leave_app_dialog_message,
                ResourceText(R.string.company_name_short)
            ),
            positiveButtonText = ResourceText(R.string.leave_app_dialog_positive),
            negativeButtonText = ResourceText(R.string.leave_app_dialog_negative)
        ).apply {
            // Only a positive answer acts: the leave listener is told first, then unitResult on
            // clickSubject makes the clickSubject observer below open the support link.
            confirmations.subscribe { shouldLeave ->
                if (shouldLeave) {
                    val model = viewModel
                    model.leaveAppListener.onLeaveApp()
                    model.subjects.clickSubject.onNext(unitResult)
                }
            }
        }
    }

    override val layoutResId = R.layout.activity_service_choice_plans

    /**
     * The factory lambda runs as DKodeinAware, so its four instance() calls are resolved from this
     * container.
     */
    override fun Kodein.Builder.configureKodein() {
        val factory: DKodeinAware.() -> ServiceChoiceViewModel = {
            ServiceChoiceViewModel(instance(), instance(), instance(), instance())
        }
        // The view model is kept in this activity's ViewModelStore
        bind<ServiceChoiceViewModel>() with provider {
            // If viewModelFactory gives null, the activity's default factory is used instead.
            val viewModelFactory = viewModelFactory(factory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, viewModelFactory).get(ServiceChoiceViewModel::class)
        }
    }

    /**
     * The Kodein delegate resolves on first read, which happens in onCreate after super.onCreate.
     */
    override val viewModel: ServiceChoiceViewModel by kodein.instance()

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached only after super.onCreate.
        loadingSpinner.attach()

        // Both handlers take this activity, so pager items route their actions back through it.
        val adapter = PlanTypeAdapter(PlanSelectedHandler(this), ShowSupportHandler(this))
        pagerAdapter = adapter
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(ServiceChoicePageChangeListener(this))

        // The third argument makes the mediator rebuild tabs when the adapter's data changes;
        // TabTextConfigurer sets each tab's text.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            true,
            TabTextConfigurer(this)
        ).attach()

        tabLayout.addOnTabSelectedListener(TabTypefaceListener())

        val model = viewModel

        // The lambda runs only when no binding exists under this key; the cast is unchecked, so
        // the built type must match. Flowable.defer delays subscribing to isEnrolled until the
        // LiveData is observed.
        val enrolledState = model.getOrCreateBinding("Service Choice Card Enrolled State") {
            PublisherLiveData(Flowable.defer { model.isEnrolled.map(PassThroughResultMapper()) })
        } as PublisherLiveData<Either<ErrorType, Boolean>>
        observe(enrolledState) {
            // Each branch sets both groups, so switching between enrolled and not enrolled never
            // leaves both visible.
            when (it) {
                is Either.Right -> when (it.b) {
                    true -> {
                        enrolledGroup.isVisible = true
                        notEnrolledGroup.isVisible = false
                        description.text = getString(R.string.service_choice_plan_description_enrolled)
                    }

                    false -> {
                        notEnrolledGroup.isVisible = true
                        enrolledGroup.isVisible = false
                        // Only the hyperlink part of the text becomes clickable, and a tap runs
                        // OpenTermsAction.
                        description.setClickableSpanUnderline(
                            R.string.service_choice_plan_description_not_enrolled,
                            R.string.service_choice_plan_description_not_enrolled_hyperlink,
                            OpenTermsAction(this)
                        )
                    }
                }

                is Either.Left -> showError(it.a)
            }
        }

        // combineLatest emits nothing until both the plan stream and the account status have
        // emitted, then emits again whenever either one emits. The combiner joins the two Eithers
        // through PlanListBuilder.
        val tabsInfo = model.getOrCreateBinding("Service Choice Tabs Info") {
            PublisherLiveData(Flowable.defer {
                Flowable.combineLatest(
                    model.choicePlanStream.toFlowable(),
                    model.serviceChoiceAccountStatus(),
                    Either.combiner(PlanListBuilder(model))
                ).map(PassThroughResultMapper())
            })
        } as PublisherLiveData<Either<ErrorType, List<List<ListItem>>>>
        observe(tabsInfo) {
            when (it) {
                is Either.Right -> pagerAdapter?.submitList(it.b)
                is Either.Left -> showError(it.a)
            }
        }

        // In the pair, first is a drawable resource for the status image and second a string
        // resource for its content description.
        val enrollmentLabel = model.getOrCreateBinding("Enrollment Label") {
            PublisherLiveData(Flowable.defer {
                model.isEnrolled.map(EnrollmentLabelMapper.instance).map(PassThroughResultMapper())
            })
        } as PublisherLiveData<Either<ErrorType, Pair<Int, Int>>>
        observe(enrollmentLabel) {
            when (it) {
                is Either.Right -> {
                    statusLabel.setImageResource(it.b.first)
                    statusLabel.contentDescription = getString(it.b.second)
                }

                is Either.Left -> showError(it.a)
            }
        }

        val navigation = model.subjects

        // A dismiss event opens the plan screen with no extras.
        observe(navigation.select { dismissSubject }) {
            when (it) {
                is Either.Right -> startActivity(Intent(this, ServiceChoicePlanActivity::class.java))
                is Either.Left -> showError(it.a)
            }
        }

        observe(navigation.select { planSelectSubject }) {
            when (it) {
                is Either.Right -> {
                    val plan = it.b
                    val intent = Intent(this, ServiceChoicePlanActivity::class.java)
                    // The extra is added only for a non-null plan, so the plan screen can start
                    // without one.
                    if (plan != null) {
                        intent.putExtra("service_choice_plan", plan)
                    }
                    startActivity(intent)
                }

                is Either.Left -> showError(it.a)
            }
        }

        // The event payload is passed straight to the support-call dialog, shown with no tag.
        observe(navigation.select { errorSubject }) {
            when (it) {
                is Either.Right -> SupportCallDialogFragment.newInstance(it.b)
                    .show(supportFragmentManager, null)

                is Either.Left -> showError(it.a)
            }
        }

        // Answering this dialog is handled by the confirmations subscription set up in
        // leaveAppDialog.
        observe(navigation.select { retrySubject }) {
            when (it) {
                is Either.Right -> leaveAppDialog.show(supportFragmentManager, "Launch Browser")
                is Either.Left -> showError(it.a)
            }
        }

        observe(navigation.select { clickSubject }) {
            when (it) {
                is Either.Right -> {
                    // The support link comes from a string resource and opens in whatever app
                    // handles ACTION_VIEW.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.service_choice_support_link))
                    )

                    startActivity(intent)
                }

                is Either.Left -> showError(it.a)
            }
        }

        observe(navigation.select { countSubject }) {
            when (it) {
                is Either.Right -> {
                    // The payload is a string resource id whose value is used as the document URL.
                    val url = getString(it.b)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(url), "application/pdf")
                    // Without a PDF viewer on the device the document is shown in a web page
                    if (intent.resolveActivity(packageManager) == null) {
                        // The PDF URL is inserted into the viewer link's format string and opened
                        // in WebActivity with the default web layout.
                        WebActivity.start(this, getString(R.string.google_drive_pdf_viewer_link, url), R.layout.activity_web_default)
                    } else {
                        val chooser = Intent.createChooser(intent, getString(R.string.chooser_open_pdf))
                        // The chooser is started as a new task.
                        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(chooser)
                    }
                }

                is Either.Left -> showError(it.a)
            }
        }
    }
}
