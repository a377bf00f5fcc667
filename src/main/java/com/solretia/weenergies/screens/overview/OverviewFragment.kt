/*
 * Builds the account overview screen by subscribing to streams from an overview view model and
 * four card view models, then applying each emitted value to bound views or to child fragments.
 * Each stream is wrapped by publisherLiveData under a text label and cast to its expected
 * UIModelResult type before it is observed. A Right value updates the screen and a Left value goes
 * to showError. Card areas work in one of two ways: a new fragment goes into a container under a
 * fixed tag, or that tag is looked up and the found fragment is handed to a transaction.
 * Navigation events arrive as separate deferred streams from the view model's navigator.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.overview.cards.*
import app.ui.model.BillPaymentActionState
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveText
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import com.solretia.weenergies.screens.usage.BillComparisonFragment
import com.solretia.weenergies.screens.usage.DollarLimitAlertCardFragment
import app.chart.SupportCallDialogFragment
import app.common.ButtonStyle
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import app.data.live.PublisherLiveData
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance
import o.j.q
import o.n.d
import o.n.f
import o.n.i
import o.n.j
import o.n.k
import p.b.i
import p.b.d
import p.b.a
import p.b.value

/**
 * The lateinit view fields throw UninitializedPropertyAccessException if read before they are
 * bound, so every observer that writes to them depends on binding having happened first.
 */
class OverviewFragment : ViewModelFragment() {

    override val statusBarStyle: ButtonStyle = ButtonStyle.LIGHT
    override val layoutId: Int = R.layout.fragment_overview
    /**
     * Resolved lazily through the kodein delegate on first access, which happens in onViewCreated
     * or onResume, whichever runs first.
     */
    override val viewModel: OverviewViewModel by kodein.instance()

    @BindView(R.id.error_title)
    lateinit var errorTitle: TextView

    @BindView(R.id.error_message)
    lateinit var errorMessage: TextView

    @BindView(R.id.overview_cta_button)
    lateinit var overviewCtaButton: Button

    @BindView(R.id.nested_scroll_view)
    lateinit var nestedScrollView: NestedScrollView

    @BindView(R.id.illustration)
    lateinit var illustrationView: ImageView

    @BindView(R.id.header)
    lateinit var headerView: TextView

    @BindView(R.id.body)
    lateinit var bodyView: TextView

    @BindView(R.id.footer)
    lateinit var footer: TextView

    @BindView(R.id.large_header)
    lateinit var largeHeader: TextView

    @BindView(R.id.small_header)
    lateinit var smallHeader: TextView

    @BindView(R.id.overview_empty_group)
    lateinit var emptyGroup: View

    @BindView(R.id.overview_default_group)
    lateinit var defaultGroup: View

    /**
     * As a ConstraintLayout Group, its visibility is applied to every view it references;
     * cardVisibility always sets it opposite to amountDueGroup.
     */
    @BindView(R.id.disconnected_account_group)
    lateinit var disconnectedAccountGroup: Group

    @BindView(R.id.amount_due_group)
    lateinit var amountDueGroup: Group

    @BindView(R.id.overview_background_container)
    lateinit var backgroundContainer: ImageView

    @BindView(R.id.overview_bill_details)
    lateinit var overviewBillDetailsContainer: ViewGroup

    /**
     * Its visibility is driven by showServiceChoiceEntry, and its title label by
     * serviceChoiceLabel, so two separate streams write to this one view.
     */
    @BindView(R.id.service_choice_drawer)
    lateinit var serviceChoiceCard: SquareCardView

    /**
     * Filled by bind with an untyped list and the overview view model, so rows can hand events
     * back to the view model.
     */
    @BindView(R.id.account_status_list)
    lateinit var accountStatusList: AdapterView


    @BindView(R.id.due_date)
    lateinit var dueDateView: TextView

    @BindView(R.id.total_amount_due)
    lateinit var totalAmountDueView: TextView

    /**
     * Each card view model is resolved lazily from kodein and feeds exactly one child-fragment
     * container below; the arrangement one is also refreshed in onResume.
     */
    private val bannerCardViewModel: BannerCardViewModel by kodein.instance()
    private val serviceChoiceCardViewModel: ServiceChoiceCardViewModel by kodein.instance()
    private val paymentArrangementCardViewModel: PaymentArrangementCardViewModel by kodein.instance()
    private val overviewPromoteEnergyEfficiencyCardViewModel: OverviewPromoteEnergyEfficiencyCardViewModel by kodein.instance()

    /**
     * Refresh runs on every resume, not only on creation, so data is reloaded each time the screen
     * returns to the foreground, such as after the payment, service choice or arrangement screens;
     * the arrangement card's view model reloads with it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresher.refresh()
        paymentArrangementCardViewModel.refresher.refresh()
    }

    override fun releaseViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy of the delegated property, captured by every stream lambda below so they
        // all read one instance.
        val overviewViewModel = viewModel
        // The cast is unchecked at runtime for the generic argument, so a stream of another
        // payload type would not fail here but only when the payload is read inside the observer.
        val receiverState = overviewViewModel.publisherLiveData("Prompt screen parameters") {
            overviewViewModel.promptScreenViewState
        } as PublisherLiveData<UIModelResult<PromptScreenViewDecorator.Parameters>>
        observe(receiverState) {
            when (it) {
                is Either.Right -> {
                    // Every parameter is nullable, and a null leaves that view as it was; for
                    // example, a value with only bodyTextResource set changes the body text and
                    // keeps the illustration and headers from an earlier emission or the layout.
                    val parameters = it.b
                    // Set main illustration
                    parameters.illustrationId?.let { illustrationDrawable ->
                        illustrationView.setImageResource(illustrationDrawable)
                    }
                    // Set header view properties
                    parameters.headerVisibility?.let { headerVisibility ->
                        headerView.visibility = headerVisibility
                    }

                    // Set body text
                    parameters.bodyTextResource?.let { bodyTextResource ->
                        bodyView.text = bodyView.resolveText(bodyTextResource)
                    }

                    // Set large header view properties
                    parameters.largeHeaderResource?.let { largeHeaderResource ->
                        largeHeader.text = largeHeader.resolveText(largeHeaderResource)
                    }

                    // Visibility fields are assigned straight to View.visibility, so they must
                    // hold View.VISIBLE, View.INVISIBLE or View.GONE.
                    parameters.largeHeaderVisibility?.let { largeHeaderVisibility ->
                        largeHeader.visibility = largeHeaderVisibility
                    }

                    // Set small header view properties
                    parameters.smallHeaderResource?.let { smallHeaderResource ->
                        smallHeader.text = smallHeader.resolveText(smallHeaderResource)
                    }

                    parameters.smallHeaderVisibility?.let { smallHeaderVisibility ->
                        smallHeader.visibility = smallHeaderVisibility
                    }

                    // Only the footer's visibility is driven here; its text comes from the layout.
                    parameters.footerVisibility?.let { showFooterView ->
                        footer.visibility = showFooterView
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        val emptyViewVisible = overviewViewModel.publisherLiveData("Empty View Visible") {
            overviewViewModel.showPromptEmptyView
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(emptyViewVisible) {
            when (it) {
                is Either.Right -> it.b.let { emptyView ->
                    defaultGroup.isGone = emptyView
                    emptyGroup.isVisible = emptyView
                }
                is Either.Left -> showError(it.a)
            }
        }

        val overViewHeaderText = overviewViewModel.publisherLiveData("Overview header") {
            overviewViewModel.overViewHeaderText
        } as PublisherLiveData<UIModelResult<OverviewHeader>>
        observe(overViewHeaderText) {
            when (it) {
                is Either.Right -> {
                    val header = it.b
                    // amountDue and dueDate are passed as format arguments to the string
                    // resources, so the resource strings must contain placeholders that accept
                    // them.
                    totalAmountDueView.text =
                        getString(R.string.bill_details_total_format, header.amountDue)
                    dueDateView.text = getString(R.string.bill_details_due_date, header.dueDate)
                }
                is Either.Left -> showError(it.a)
            }
        }

        val listState = overviewViewModel.publisherLiveData("Account status") {
            overviewViewModel.accountStatusListState
        } as PublisherLiveData<UIModelResult<List<Any>>>
        // The list is typed as Any, so matching each item to a row is left to bind; the view model
        // goes along for row callbacks.
        observe(listState) {
            when (it) {
                is Either.Right -> accountStatusList.bind(it.b, overviewViewModel)
                is Either.Left -> showError(it.a)
            }
        }

        val overviewBillCtaButtonState = overviewViewModel.publisherLiveData("Payment action state") {
            overviewViewModel.billCtaButtonState
        } as PublisherLiveData<UIModelResult<BillPaymentActionState>>
        observe(overviewBillCtaButtonState) {
            when (it) {
                is Either.Right -> {
                    it.b.let { buttonState ->
                        overviewCtaButton.isVisible = buttonState.isVisible
                        overviewCtaButton.text = resolveText(buttonState.text)
                        overviewCtaButton.background =
                            requireContext().getDrawable(buttonState.backgroundDrawableId)
                        overviewCtaButton.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                buttonState.textColorId
                            )
                        )
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        val serviceChoiceCardVisible = overviewViewModel.publisherLiveData("Service choice visible") {
            overviewViewModel.showServiceChoiceEntry
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(serviceChoiceCardVisible) {
            when (it) {
                is Either.Right -> {
                    // false uses GONE rather than INVISIBLE, so the card takes no layout space
                    // when hidden.
                    if (it.b) {
                        serviceChoiceCard.isVisible = true
                    } else {
                        serviceChoiceCard.isGone = true
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        val contextualCardVisible = overviewViewModel.publisherLiveData("Contextual card state") {
            overviewViewModel.contextualCardState
        } as PublisherLiveData<UIModelResult<ContextualCardUi>>
        // The three contextual card states are handled in showContextualCard.
        observe(contextualCardVisible, ::showContextualCard)

        val billDetailsCardVisible = overviewViewModel.publisherLiveData("Bill Detail Card Visible") {
            overviewViewModel.billDetailsCard
        } as PublisherLiveData<UIModelResult<CardKind>>
        observe(billDetailsCardVisible) {
            when (it) {
                is Either.Right -> {
                    val transaction = childFragmentManager.beginTransaction()
                    // This when is used as an expression without else, so it must cover every
                    // CardKind; adding a kind without a branch here fails to compile.
                    val cardFragment = when (it.b) {
                        CardKind.LOADING -> LoadingCard()
                        CardKind.BILL_COMPARISON -> BillComparisonFragment()
                        CardKind.DOLLAR_LIMIT -> DollarLimitAlertCardFragment()
                    }
                    // Each emission builds a new fragment instance under BILL_DETAILS_CARD_TAG;
                    // for example LOADING then BILL_COMPARISON runs two transactions, each with a
                    // fresh card for overview_bill_details.
                    transaction.k(R.id.overview_bill_details, cardFragment, BILL_DETAILS_CARD_TAG)
                    transaction.d()
                }
                is Either.Left -> showError(it.a)
            }
        }


        val outageCardVisible = overviewViewModel.publisherLiveData("Outage Card Visible") {
            overviewViewModel.outageCard
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(outageCardVisible) {
            when (it) {
                is Either.Right -> {
                    // On false the card is looked up by tag, and nothing is done when no fragment
                    // carries it, such as when the first emission is false.
                    if (it.b) {
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.k(
                            R.id.outage_card_container,
                            OutageCardFragment(),
                            OUTAGE_CARD_TAG
                        )
                        transaction.d()
                    } else {
                        val fragment =
                            childFragmentManager.findFragmentByTag(OUTAGE_CARD_TAG)
                        if (fragment != null) {
                            val transaction = childFragmentManager.beginTransaction()
                            transaction.j(fragment)
                            transaction.d()
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        val congratsCardVisible = overviewViewModel.publisherLiveData("Congrats Lorleto Card Visible") {
            overviewViewModel.congratsCard
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(congratsCardVisible) {
            when (it) {
                is Either.Right -> showCongratsCard(it.b)
                is Either.Left -> showError(it.a)
            }
        }


        val paymentOptionsCardVisible = overviewViewModel.publisherLiveData("Payment Options Card Visible") {
            overviewViewModel.paymentOptionsCard
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(paymentOptionsCardVisible) {
            when (it) {
                is Either.Right -> {
                    // Same pattern as the outage card, with payment_option_card as the container
                    // and PAYMENT_OPTION_CARD as the lookup tag.
                    if (it.b) {
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.k(
                            R.id.payment_option_card,
                            PaymentOptionsCardFragment(),
                            PAYMENT_OPTION_CARD
                        )
                        transaction.f()
                    } else {
                        val fragment =
                            childFragmentManager.findFragmentByTag(PAYMENT_OPTION_CARD)
                        if (fragment != null) {
                            val transaction = childFragmentManager.beginTransaction()
                            transaction.j(fragment)
                            transaction.f()
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        val timeStateCard = overviewViewModel.publisherLiveData("Time state for OverView") {
            // The emitted Int is used directly as a drawable resource id for the background image,
            // so the stream must only emit valid drawable ids.
            overviewViewModel.getCurrentTimeState
        } as PublisherLiveData<UIModelResult<Int>>
        observe(timeStateCard) {
            when (it) {
                is Either.Right ->
                    backgroundContainer.setImageResource(it.b)
                is Either.Left -> showError(it.a)
            }
        }

        val cardVisible = overviewViewModel.publisherLiveData("Cards Visible for Overview") {
            overviewViewModel.cardVisibility
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(cardVisible) {
            when (it) {
                is Either.Right -> {
                    // true shows the disconnected-account group, hides the amount-due group and
                    // removes the bill details container from layout; false gives the reverse.
                    disconnectedAccountGroup.isVisible = it.b
                    amountDueGroup.isVisible = !it.b
                    overviewBillDetailsContainer.isGone = it.b
                }
                is Either.Left -> showError(it.a)
            }
        }

        val disconnectionError = overviewViewModel.publisherLiveData("Disconnection error for Overview") {
            overviewViewModel.disconnectionErrorViewed
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(disconnectionError) {
            when (it) {
                is Either.Right -> {
                    // Title and message always share one flag, so they show or hide together.
                    errorTitle.isVisible = it.b
                    errorMessage.isVisible = it.b
                }
                is Either.Left -> showError(it.a)
            }
        }

        val visibleServiceChoiceLabel = overviewViewModel.publisherLiveData("Show service choice label") {
            overviewViewModel.serviceChoiceLabel
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(visibleServiceChoiceLabel) {
            when (it) {
                is Either.Right ->
                    serviceChoiceCard.cardTitleLabel = (
                        if (it.b)
                            R.drawable.label_new
                        else 0
                    )
                is Either.Left -> showError(it.a)
            }
        }

        val bannerViewModel = bannerCardViewModel
        val bannerCardState = bannerViewModel.publisherLiveData("Banner card state") {
            bannerViewModel.bannerCardFlow()
        } as PublisherLiveData<UIModelResult<Option<BannerCard>>>
        // Banner visibility is decided in showBannerCard.
        observe(bannerCardState, ::showBannerCard)

        val paymentArrangementViewModel = paymentArrangementCardViewModel
        val activePayArrangementCardVisible =
            paymentArrangementViewModel.publisherLiveData("Active Pay Arrangement card visible") {
                paymentArrangementViewModel.buildCardState()
            } as PublisherLiveData<UIModelResult<Option<ActivePaymentArrangementCard>>>
        observe(activePayArrangementCardVisible) {
            when (it) {
                is Either.Right -> {
                    // Only the result of a() on the Option decides the branch; the card data
                    // inside is not passed to PayArrangementCardFragment, and the hide branch
                    // hands the tagged fragment to i rather than j.
                    val paymentArrangementCard = it.b
                    when {
                        paymentArrangementCard.a() -> {
                            val transaction = childFragmentManager.beginTransaction()
                            transaction.k(
                                R.id.active_pay_arrangement_card_container,
                                PayArrangementCardFragment(),
                                PAY_ARRANGEMENT_CARD_TAG
                            )
                            transaction.d()
                        }
                        else -> {
                            val fragment =
                                childFragmentManager.findFragmentByTag(PAY_ARRANGEMENT_CARD_TAG)
                            if (fragment != null) {
                                val transaction = childFragmentManager.beginTransaction()
                                transaction.i(fragment)
                                transaction.d()
                            }
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        val energyEfficiencyViewModel = overviewPromoteEnergyEfficiencyCardViewModel
        val energyEfficiencyCardVisible =
            energyEfficiencyViewModel.publisherLiveData("Energy Efficiency card visible") {
                energyEfficiencyViewModel.observeCardStates()
            } as PublisherLiveData<UIModelResult<Option<EnergyEfficiencyCardUi>>>
        observe(energyEfficiencyCardVisible) {
            when (it) {
                is Either.Right -> {
                    val energyEfficiencyCard = it.b
                    // As with the arrangement card, a() on the Option picks the branch, and the
                    // card contents are not given to the new fragment.
                    if (energyEfficiencyCard.a()) {
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.k(
                            R.id.energy_efficiency_card_container,
                            PromoteEnergyEfficiencyCardFragment(),
                            ENERGY_EFFICIENCY_CARD_TAG
                        )
                        transaction.d()
                    } else {
                        val fragment =
                            childFragmentManager.findFragmentByTag(ENERGY_EFFICIENCY_CARD_TAG)
                        if (fragment != null) {
                            val transaction = childFragmentManager.beginTransaction()
                            transaction.j(fragment)
                            transaction.d()
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        val serviceChoiceViewModel = serviceChoiceCardViewModel
        val serviceChoiceCardState =
            serviceChoiceViewModel.publisherLiveData("Service Choice card visible") {
                serviceChoiceViewModel.observeCanShowCard()
            } as PublisherLiveData<UIModelResult<Option<ServiceChoiceCardUi>>>
        observe(serviceChoiceCardState) {
            when (it) {
                is Either.Right -> {
                    // Same decision as the two cards above, using SERVICE_CHOICE_CARD_TAG and
                    // service_choice_card_container.
                    if (it.b.a()) {
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.k(
                            R.id.service_choice_card_container,
                            ServiceChoiceCardFragment(),
                            SERVICE_CHOICE_CARD_TAG
                        )
                        transaction.d()
                    } else {
                        val fragment =
                            childFragmentManager.findFragmentByTag(SERVICE_CHOICE_CARD_TAG)
                        if (fragment != null) {
                            val transaction = childFragmentManager.beginTransaction()
                            transaction.j(fragment)
                            transaction.d()
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        // Each navigation event is observed through its own selected stream
        val navigatorState = viewModel.navigator
        // publishDeferred takes a selector lambda naming one navigator event, so each event gets
        // its own observed stream; the makePayment payload goes straight into launchForBill.
        observe(navigatorState.publishDeferred { makePayment }) {
            when (it) {
                is Either.Right -> MakePaymentActivity
                    .launchForBill(requireContext(), it.b)
                is Either.Left -> showError(it.a)
            }
        }

        observe(navigatorState.publishDeferred { callSupport }) {
            when (it) {
                is Either.Right -> SupportCallDialogFragment.newInstance(it.b)
                    .show(childFragmentManager, null)
                is Either.Left -> showError(it.a)
            }
        }

        observe(navigatorState.publishDeferred { scrollToTop }) {
            when (it) {
                is Either.Right ->
                    if (nestedScrollView.scrollY != 0)
                        nestedScrollView.q(View.FOCUS_UP)
                is Either.Left -> showError(it.a)
            }
        }

        // Both disconnection events use showDisconnectionDialog, so the two dialogs differ only by
        // the payload they carry.
        observe(navigatorState.publishDeferred { disconnectionDialog }) {
            when (it) {
                is Either.Right -> showDisconnectionDialog(it.b)
                is Either.Left -> showError(it.a)
            }
        }

        observe(navigatorState.publishDeferred { pendingDisconnectionDialog }) {
            when (it) {
                is Either.Right -> showDisconnectionDialog(it.b)
                is Either.Left -> showError(it.a)
            }
        }

        observe(navigatorState.publishDeferred { hideCongratsCard }) {
            when (it) {
                is Either.Right -> {
                    // After the card is hidden, the view model's showCongratsLorleToCard flag is
                    // set to false.
                    showCongratsCard(false)
                    viewModel.showCongratsLorleToCard = false
                }
                is Either.Left -> showError(it.a)
            }
        }

        observe(navigatorState.publishDeferred { openServiceChoice }) {
            when (it) {
                is Either.Right -> ServiceChoiceActivity.launch(requireContext())
                is Either.Left -> showError(it.a)
            }
        }

        observe(navigatorState.publishDeferred { showPaymentOptions }) {
            when (it) {
                is Either.Right -> OverviewPaymentOptionsDialogFragment()
                    .show(childFragmentManager, "Payment Options Dialog")
                is Either.Left -> showError(it.a)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Visible and loading states both use contextual_card_container with CONTEXTUAL_CARD_TAG, so
     * the hidden branch finds whichever of the two was put there last; for example loading then
     * hidden removes the LoadingCard.
     */
    private fun showContextualCard(result: UIModelResult<ContextualCardUi>) {
        when (result) {
            is Either.Right -> {
                when (result.b) {
                    is VisibleContextualCardUi -> {
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.k(
                            R.id.contextual_card_container,
                            ContextualCardFragment(),
                            CONTEXTUAL_CARD_TAG
                        )
                        transaction.f()
                    }
                    is HiddenContextualCardUi -> {
                        val fragment =
                            childFragmentManager.findFragmentByTag(CONTEXTUAL_CARD_TAG)
                        if (fragment != null) {
                            val transaction = childFragmentManager.beginTransaction()
                            transaction.j(fragment)
                            transaction.d()
                        }
                    }
                    is LoadingContextualCardUi -> {
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.k(
                            R.id.contextual_card_container,
                            LoadingCard(),
                            CONTEXTUAL_CARD_TAG
                        )
                        transaction.f()
                    }
                }
            }
            is Either.Left -> showError(result.a)
        }
    }

    /**
     * None looks up BANNER_CARD_TAG and does nothing if no fragment has it; Some adds a fresh
     * BannerCardFragment without passing it the BannerCard value.
     */
    private fun showBannerCard(result: UIModelResult<Option<BannerCard>>) {
        when (result) {
            is Either.Right -> when (result.b) {
                is None -> {
                    val fragment = childFragmentManager.findFragmentByTag(BANNER_CARD_TAG)
                    if (fragment != null) {
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.j(fragment)
                        transaction.d()
                    }
                }
                is Some -> {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.k(
                        R.id.banner_card_container,
                        BannerCardFragment(),
                        BANNER_CARD_TAG
                    )
                    transaction.d()
                }
            }
            is Either.Left -> showError(result.a)
        }
    }

    /**
     * The title and action texts are resolved before the dialog is built, while phoneNumber is
     * passed unchanged.
     */
    private fun showDisconnectionDialog(message: DisconnectionDialog) {
        val dialog = OverviewDisconnectionsDialogFragment.newInstance(
            resolveText(message.title),
            resolveText(message.message),
            resolveText(message.negativeActionText),
            resolveText(message.positiveActionText),
            message.phoneNumber
        )
        dialog.show(childFragmentManager, "Disconnection Dialog")
        // The subscription is added to disposables, so it is disposed along with them; every value
        // the dialog delivers is forwarded to onDisconnectionDialogAction.
        disposables += dialog.valueMaybe.subscribe {
            viewModel.onDisconnectionDialogAction(it)
        }
    }


    /**
     * Called from two places: the congratsCard stream with its flag, and the hideCongratsCard
     * event with false.
     */
    private fun showCongratsCard(congratsCard: Boolean) {
        if (congratsCard) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.k(
                R.id.congrats_card_container,
                CongratsLorleToFragment(),
                CONGRATS_LORLETO_CARD_TAG
            )
            transaction.f()
        } else {
            val fragment =
                childFragmentManager.findFragmentByTag(CONGRATS_LORLETO_CARD_TAG)
            if (fragment != null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.j(fragment)
                transaction.f()
            }
        }
    }

}

/**
 * The hide paths find fragments only by these tags, so each container needs its own distinct tag;
 * renaming one means a fragment already added under the old tag will not be found.
 */
private const val CONTEXTUAL_CARD_TAG = "ContextualCardTag"
private const val BILL_DETAILS_CARD_TAG = "BillDetailsCard"
private const val CONGRATS_LORLETO_CARD_TAG = "CongratsCard"
private const val OUTAGE_CARD_TAG = "OutageCard"
private const val BANNER_CARD_TAG = "BannerCardTag"
private const val SERVICE_CHOICE_CARD_TAG = "ServiceChoiceCardTag"
private const val PAY_ARRANGEMENT_CARD_TAG = "ActivePayArrangementCard"
private const val ENERGY_EFFICIENCY_CARD_TAG = "EnergyEfficiencyCard"
private const val PAYMENT_OPTION_CARD = "PaymentOptionsCard"
