/*
 * Shows the support screen's cards and keeps them in step with streams from SupportViewModel, then
 * turns dialog streams into actions. Four keyed live-data bindings set card visibility, the
 * emergency card's title and message, and which cards show depending on whether the screen was
 * reached from settings. Three dialog streams are chained through the view model's shared
 * dialogPublisher: a phone number opens a call dialog, while a resource id first asks the user to
 * confirm leaving the app. Only after confirmation is that id pushed into the third stream, which
 * opens the link. configureKodein binds the view model that every observer reads.
 */
package com.solretia.weenergies.screens.settings.user.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import app.analytics.observe
import app.common.resolveText
import app.common.viewModelProviderFactory
import app.chart.ConfirmDialogFragment
import app.chart.SupportCallDialogFragment
import app.chart.SupportPhoneNumber
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.reactivestreams.Publisher
import app.base.ErrorType
import app.settings.support.actions.EmergencyCardsViewModel
import app.common.ResourceText
import com.solretia.weenergies.screens.settings.user.profile.setCardTitle

/**
 * Activity that represents the screen with the
 * phone numbers and urls.
 */
class SupportActivity : ViewModelActivity<SupportViewModel>() {

    override val layoutResId = R.layout.activity_support

    /**
     * Kodein resolves this on first access, using the SupportViewModel binding declared in
     * configureKodein.
     */
    override val viewModel: SupportViewModel by instance()

    /**
     * These lateinit views are filled by ButterKnife; reading one before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.support_card_general) lateinit var techSupportCard: SquareCardView
    @BindView(R.id.websites_card_canua_com) lateinit var websiteCard: SquareCardView
    @BindView(R.id.websites_card_congov) lateinit var websiteHomePage: SquareCardView
    @BindView(R.id.websites_card_faq_solar) lateinit var websiteFaq: SquareCardView
    @BindView(R.id.websites_card_utility_electric_emergency) lateinit var electricEmergencyNumber: SquareCardView
    @BindView(R.id.websites_card_title) lateinit var emergencyTitleCard: SquareCardView
    @BindView(R.id.website_number_network_journey) lateinit var techSupportNumber: SquareCardView
    @BindView(R.id.website_number_network_journey_faq) lateinit var faqCard: SquareCardView

    /**
     * super.onCreate runs before any observer is registered, so bound views and the injected view
     * model are in place when the first value arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.e(this)
        super.onCreate(savedInstanceState)

        // # Configure data libeners
        val model = viewModel

        // The binding is keyed by this string and built from the factory object; the cast types
        // its values so Right holds the visibility flag and Left an error for showError.
        observe(model.getOrCreateBinding("Is electric phone number visible", ElectricNumberVisiblePublisher(model))
                as PublisherLiveData<UIModelResult<Boolean>>) {
            when (it) {
                is Either.Right -> electricEmergencyNumber.visibility = if (it.b) View.VISIBLE else View.GONE
                is Either.Left -> showError(it.a)
            }
        }

        // The title ResourceText is resolved to text before being set, unlike the message below,
        // which is passed as a ResourceText.
        observe(model.getOrCreateBinding("Card Title", CardTitlePublisher(model))
                as PublisherLiveData<UIModelResult<ResourceText>>) {
            when (it) {
                is Either.Right -> emergencyTitleCard.setCardTitle(resolveText(it.b))
                is Either.Left -> showError(it.a)
            }
        }

        observe(model.getOrCreateBinding("Card message", CardMessagePublisher(model))
                as PublisherLiveData<UIModelResult<ResourceText>>) {
            when (it) {
                is Either.Right -> emergencyTitleCard.setMessage(it.b)
                is Either.Left -> showError(it.a)
            }
        }

        // The settings flag swaps two groups: true hides the three website cards and shows the
        // tech support card, number and FAQ card; false does the reverse.
        observe(model.getOrCreateBinding("Was called from settings", WasFromSettingsPublisher(model))
                as PublisherLiveData<UIModelResult<Boolean>>) {
            when(it) {
                is Either.Right -> {
                    val wasFromSettings = it.b

                    websiteCard.visibility = if (wasFromSettings) View.GONE else View.VISIBLE
                    websiteHomePage.visibility = if (wasFromSettings) View.GONE else View.VISIBLE
                    websiteFaq.visibility = if (wasFromSettings) View.GONE else View.VISIBLE
                    techSupportCard.visibility = if (wasFromSettings) View.VISIBLE else View.GONE
                    techSupportNumber.visibility = if (wasFromSettings) View.VISIBLE else View.GONE
                    faqCard.visibility = if (wasFromSettings) View.VISIBLE else View.GONE
                }

                is Either.Left -> showError(it.a)
            }
        }

        // # Dialog data listeners
        val deferrer = viewModel.dialogPublisher

        // - 1st stream
        observe(deferrer.publishDeferred(PrimaryStreamSelector)) {
            // Every emitted phone number creates and shows a new call dialog, with no fragment
            // tag.
            when (it) {
                is Either.Right -> SupportCallDialogFragment.newInstance(it.b).show(supportFragmentManager, null)
                is Either.Left -> showError(it.a)
            }
        }

        // - 2nd stream
        observe(deferrer.publishDeferred(SecondaryStreamSelector)) {
            when (it) {
                is Either.Right -> {
                    // The id is captured here so the confirmation callback can forward it later.
                    val resId = it.b

                    // Display dialog asking for confirmation
                    leaveAppDialog.show(supportFragmentManager, "Launch Leave App Dialog")

                    // Build listening for the button press (this prompt's answer only: the dialog is reused)
                    leaveAppDialog.dismissEvents.take(1).subscribe { confirmed ->
                        val confirmModel = viewModel
                        // On confirmation the resource id goes on to the 3rd stream, which opens it
                        if (confirmed == true) {
                            // Only an explicit true forwards the id; false or null drops it, so no
                            // link opens.
                            confirmModel.dialogPublisher.websiteResId.onNext(Either.Right(resId))
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        // - 3rd stream
        observe(deferrer.publishDeferred(TertiaryStreamSelector)) {
            when (it) {
                is Either.Right -> {
                    // The resource id names a string that is parsed as a URI and handed to
                    // whichever app handles ACTION_VIEW.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(it.b))))
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

    /**
     * Each selector picks which subject of EmergencyCardSubjects publishDeferred listens to; being
     * objects, the same instance is passed on every call.
     */
    private object PrimaryStreamSelector : (EmergencyCardsViewModel.EmergencyCardSubjects) -> Publisher<Either<ErrorType, SupportPhoneNumber>> {
        override fun invoke(p1: EmergencyCardsViewModel.EmergencyCardSubjects) = p1.phoneNumber
    }

    private object SecondaryStreamSelector : (EmergencyCardsViewModel.EmergencyCardSubjects) -> Publisher<Either<ErrorType, Int>> {
        override fun invoke(p1: EmergencyCardsViewModel.EmergencyCardSubjects) = p1.leaveAppResId
    }

    private object TertiaryStreamSelector : (EmergencyCardsViewModel.EmergencyCardSubjects) -> Publisher<Either<ErrorType, Int>> {
        override fun invoke(p1: EmergencyCardsViewModel.EmergencyCardSubjects) = p1.websiteResId
    }

    /**
     * Flowable.defer reads electricUtilityState only when the live data subscribes, not when this
     * factory builds it.
     */
    private class ElectricNumberVisiblePublisher(private val viewModel: SupportViewModel) : () -> RxLiveData<*> {
        override fun invoke(): RxLiveData<*> =
            PublisherLiveData(Flowable.defer { viewModel.electricUtilityState })
    }

    /**
     * Defers reading titleState until subscription, like the other publisher factories.
     */
    private class CardTitlePublisher(private val viewModel: SupportViewModel) : () -> RxLiveData<*> {
        override fun invoke(): RxLiveData<*> =
            PublisherLiveData(Flowable.defer { viewModel.titleState })
    }

    /**
     * Defers reading messageState until subscription.
     */
    private class CardMessagePublisher(private val viewModel: SupportViewModel) : () -> RxLiveData<*> {
        override fun invoke(): RxLiveData<*> =
            PublisherLiveData(Flowable.defer { viewModel.messageState })
    }

    /**
     * Defers reading fromSettingsState until subscription; its value decides the card layout set
     * in onCreate.
     */
    private class WasFromSettingsPublisher(private val viewModel: SupportViewModel) : () -> RxLiveData<*> {
        override fun invoke(): RxLiveData<*> =
            PublisherLiveData(Flowable.defer { viewModel.fromSettingsState })
    }

    /**
     * Base dialog to display prompts to the user
     * to confirm the action they were trying to
     * perform.
     */
    private val leaveAppDialog by lazy {
        // Being lazy, one dialog is built per activity instance and reused by every leave-app
        // prompt. The title and message each take the short company name as a format argument.
        ConfirmDialogFragment.newInstance(
            this,
            ResourceText(R.string.leave_app_dialog_title, ResourceText(R.string.company_name_short)),
            ResourceText(R.string.leave_app_dialog_message, ResourceText(R.string.company_name_short)),
            ResourceText(R.string.leave_app_dialog_positive),
            ResourceText(R.string.leave_app_dialog_negative)
        )
    }

    /**
     * Region of code that 'aids' Kodein with the
     * creation of this class. Specifically, the
     * [bindings][Kodein.Builder.Bind] get wired
     * into here.
     */
    override fun Kodein.Builder.configureKodein() {
        // Registers the value tagged "fromSettings" that the view model factory below reads with
        // instance("fromSettings").
        bindBooleanExtra("fromSettings", true)
        // The provider block runs on each resolution, but ViewModelProvider keeps one
        // SupportViewModel per viewModelStore. Repeated lookups and configuration changes
        // therefore get the same instance.
        bind<SupportViewModel>() with provider {
            val owner = this@SupportActivity
            val factory = viewModelProviderFactory {
                // The view model is built from an injected instance, the literal true and the
                // fromSettings value.
                SupportViewModel(instance(), true, instance("fromSettings"))
            } ?: owner.defaultViewModelProviderFactory
            // Fetches the view model by class from the activity's store, creating it through the
            // chosen factory only if the store lacks one.
            ViewModelProvider(owner.viewModelStore, factory).get(SupportViewModel::class)
        }
    }

    /**
     * Like the other lifecycle overrides below, this calls its helper with the activity before
     * delegating to super.
     */
    override fun onDestroy() {
        e.d.a.c.a.f(this)
        super.onDestroy()
    }

    override fun onPause() {
        e.d.a.c.a.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.h(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        e.d.a.c.a.i(this)
        super.onPostResume()
    }

    override fun onRestart() {
        e.d.a.c.a.j(this)
        super.onRestart()
    }

    override fun onResume() {
        e.d.a.c.a.k(this)
        super.onResume()
    }

    override fun onStart() {
        e.d.a.c.a.l(this)
        super.onStart()
    }

    override fun onStop() {
        e.d.a.c.a.m(this)
        super.onStop()
    }

    companion object
}
