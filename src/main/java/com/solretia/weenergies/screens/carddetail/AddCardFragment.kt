/*
 * Shows the add-card form, with a header, nickname, cardholder name, a Stripe card widget and a
 * ZIP field, each with an inline error view bound by ButterKnife. onViewCreated wires focus
 * listeners and a shared text watcher. It then observes three result streams from the view model:
 * the header text, the add-card outcome and the nickname tooltip request. Add-card errors are
 * shown inline per field when they are ErrorMessageState and through showError otherwise, while a
 * success passes the card id to the coordinating PaymentMethodsViewModel. The view model is bound
 * through Kodein and kept in the fragment's ViewModelStore.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import butterknife.BindView
import com.stripe.android.view.CardInputWidget
import app.base.ErrorMessageState
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.common.hideKeyboard
import app.analytics.observeResult
import app.common.resolve
import com.solretia.weenergies.extensions.setFocusListener
import app.common.viewModelFactory
import app.paymentmethods.CardNumberTextWatcher
import app.paymentmethods.PaymentMethodsViewModel.PaymentMethodsEvents
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.CardholderNameFocusListener
import com.solretia.weenergies.utils.NicknameFocusListener
import app.common.ResourceText
import com.solretia.weenergies.utils.getViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.BuildConfig
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.reactivestreams.Publisher
import app.base.ErrorType

class AddCardFragment : ViewModelFragment() {

    @BindView(R.id.add_card_header)
    lateinit var headerMessage: TextView
    @BindView(R.id.card_nickname_input)
    lateinit var cardNicknameInput: EditText
    @BindView(R.id.cardholder_name_input)
    lateinit var cardholderNameInput: EditText
    @BindView(R.id.card_widget)
    lateinit var cardWidget: CardInputWidget
    @BindView(R.id.zip_code_input)
    lateinit var zipCodeInput: EditText
    @BindView(R.id.zip_code_line)
    lateinit var zipCodeLine: View
    @BindView(R.id.zip_code_inline_error)
    lateinit var zipCodeInlineError: TextView
    @BindView(R.id.card_input_line)
    lateinit var cardInputLine: View
    @BindView(R.id.card_number_inline_error)
    lateinit var cardNumberInlineError: TextView
    @BindView(R.id.card_holder_name_line)
    lateinit var cardHolderNameLine: View
    @BindView(R.id.card_holder_name_inline_error)
    lateinit var cardHolderNameInlineError: TextView

    /**
     * Resolved lazily from the fragment's Kodein on first access, using the binding declared in
     * configureKodein.
     */
    override val viewModel: AddCardViewModel by kodein.instance()
    /**
     * Alias that returns the same instance as viewModel and holds no separate state.
     */
    val refreshViewModel: AddCardViewModel get() = viewModel
    private val coordinatorViewModel: PaymentMethodsViewModel by kodein.instance()

    override val layoutId: Int
        get() = R.layout.fragment_add_card

    override fun Kodein.Builder.configureKodein() {
        // A provider binding runs AddCardViewModelProvider on every lookup. The ViewModelProvider
        // it uses returns the instance already held in this fragment's store, so repeated lookups
        // share one view model.
        bind<AddCardViewModel>() with provider(AddCardViewModelProvider(this@AddCardFragment, AddCardViewModelFactory))
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the soft keyboard so it does not stay open after the fragment is paused.
        hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFocusListener(cardNicknameInput, NicknameFocusListener)
        setFocusListener(cardholderNameInput, CardholderNameFocusListener)

        // One watcher instance is attached to the card number, expiry and CVC fields, so it
        // receives edits from all three.
        val textWatcher = CardNumberTextWatcher(this)
        cardWidget.setCvcNumberTextWatcher(textWatcher)
        cardWidget.setCardNumberTextWatcher(textWatcher)
        cardWidget.setExpiryDateTextWatcher(textWatcher)

        // The CVC field's IME action moves on to the next field
        val cvcNumber = cardWidget.findViewById<TextView>(R.id.et_cvc_number)
        cvcNumber.imeOptions = EditorInfo.IME_ACTION_NEXT

        val cardViewModel = viewModel

        // The cast narrows publish's result to the header stream type so observeResult can fold it
        // into either an error or a text.
        val headerMessageData = cardViewModel.publish("header message", HeaderMessageSource(cardViewModel))
                as PublisherLiveData<UIModelResult<ResourceText>>

        observeResult(this, headerMessageData) { result ->
            result.fold({ error ->
                showError(error)
            }, { text ->
                headerMessage.text = resolve(text)
            })
        }

        val events = cardViewModel.events

        // This is the add-card outcome stream. Its success value is a card id string, which is
        // handed to the coordinator so it can select that card.
        observeResult(this, events.observePublished(NicknameResultSelector)) { result ->
            result.fold({ error ->
                cardNumberInlineError.visibility = View.GONE
                zipCodeInlineError.visibility = View.GONE
                cardHolderNameInlineError.visibility = View.GONE

                cardInputLine.isActivated = false
                zipCodeLine.isActivated = false
                cardHolderNameLine.isActivated = false

                // All three inline errors are hidden and their underline views deactivated first,
                // so markers from an earlier failed attempt do not linger. Only the fields named
                // by the new error are then turned back on.
                if (error is ErrorMessageState) {
                    for (message in error.messages) {
                        // Messages whose targetField matches none of the three ids are skipped.
                        // For example, messages targeting the card and ZIP ids show those two
                        // errors and activate their lines, while the name error stays hidden.
                        when (message.targetField) {
                            R.id.invalid_card_inline_error -> {
                                cardNumberInlineError.visibility = View.VISIBLE
                                cardInputLine.isActivated = true
                            }
                            R.id.invalid_zip_code_inline_error -> {
                                zipCodeInlineError.visibility = View.VISIBLE
                                zipCodeLine.isActivated = true
                            }
                            R.id.invalid_name_inline_error -> {
                                cardHolderNameInlineError.visibility = View.VISIBLE
                                cardHolderNameLine.isActivated = true
                            }
                        }
                    }
                } else {
                    // Errors without per-field messages fall back to the generic showError
                    // display.
                    showError(error)
                }
            }, { cardId ->
                coordinatorViewModel.selectCard(cardId)
            })
        }

        // Tooltip requests carry Unit on success, and each one opens TooltipActivity with the
        // nickname toolbar title, title and message strings.
        observeResult(this, events.observePublished(NicknameTooltipSelector)) { result ->
            result.fold({ error ->
                showError(error)
            }, {
                TooltipActivity.launch(
                    requireContext(),
                    ResourceText(R.string.nickname_tooltip_toolbar_title),
                    ResourceText(R.string.nickname_tooltip_title),
                    ResourceText(R.string.nickname_tooltip_message)
                )
            })
        }
    }

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Function object passed to publish as the source of the header stream. The viewModel it keeps
     * is not read inside invoke.
     */
    class HeaderMessageSource(private val viewModel: AddCardViewModel) :
        () -> PublisherLiveData<UIModelResult<ResourceText>> {

        override fun invoke(): PublisherLiveData<UIModelResult<ResourceText>> {
            // defer postpones the flavor check until subscription. just then emits one Right value
            // and completes, so observers of this stream only ever receive a success result.
            return PublisherLiveData(Flowable.defer<UIModelResult<ResourceText>> {
                // The nsg and pgl flavors use the no-fees variant of the message
                val message = if (BuildConfig.FLAVOR.equals("nsg") || BuildConfig.FLAVOR.equals("pgl")) {
                    ResourceText(R.string.add_card_accepted_cards_no_fees_message)
                } else ResourceText(R.string.add_card_accepted_cards_message)
                Flowable.just<UIModelResult<ResourceText>>(Either.Right(message))
            })
        }
    }

    /**
     * Selects the String result stream from the payment-method events. The add-card observer
     * treats its success value as a card id.
     */
    object NicknameResultSelector : (PaymentMethodsEvents) -> Publisher<Either<ErrorType, String>> {
        override fun invoke(events: PaymentMethodsEvents): Publisher<Either<ErrorType, String>> {
            return events.stringResults
        }
    }

    /**
     * Selects the Unit result stream, which this fragment uses as the signal to open the nickname
     * tooltip.
     */
    object NicknameTooltipSelector : (PaymentMethodsEvents) -> Publisher<Either<ErrorType, Unit>> {
        override fun invoke(events: PaymentMethodsEvents): Publisher<Either<ErrorType, Unit>> {
            return events.voidResults
        }
    }

    /**
     * Builds AddCardViewModel from two constructor dependencies, each resolved from Kodein by the
     * parameter type that Kotlin infers.
     */
    private object AddCardViewModelFactory : (DKodein) -> AddCardViewModel {
        override fun invoke(dkodein: DKodein): AddCardViewModel {
            return AddCardViewModel(
                dkodein.instance(),
                dkodein.instance()
            )
        }
    }

    private class AddCardViewModelProvider(
        private val fragment: Fragment,
        private val factory: (DKodein) -> AddCardViewModel
    ) : (NoArgSimpleBindingKodein<*>) -> AddCardViewModel {
        override fun invoke(bindingKodein: NoArgSimpleBindingKodein<*>): AddCardViewModel {
            // Uses the factory derived from the Kodein binding context when viewModelFactory
            // returns one, and otherwise the fragment's default factory.
            val factory = bindingKodein.viewModelFactory(this.factory)
                ?: fragment.defaultViewModelProviderFactory
            // Scoping to the fragment's viewModelStore keeps one view model for as long as that
            // store lives, instead of creating a new one on each call.
            return ViewModelProvider(fragment.viewModelStore, factory).getViewModel(AddCardViewModel::class)
        }
    }
}
