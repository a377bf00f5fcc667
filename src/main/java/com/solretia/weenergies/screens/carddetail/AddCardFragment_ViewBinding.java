/*
 * Connects AddCardFragment's card entry form. The constructor fills the fragment's header, card
 * input widget, zip code, cardholder name and nickname inputs, and the inline error texts and line
 * views, then attaches listeners. Text typed into the zip code and cardholder name inputs is
 * pushed as Either.Right values into the zip and name BehaviorProcessors of the fragment's
 * PaymentMethodsViewModel. The cancel, tooltip and add buttons post payment-method actions, and
 * three labels move focus to their inputs through CollectionUtils.focusInput. Every watcher and
 * listener is kept in this binding so unbind can remove it after clearing the fragment's fields
 * and before the base unbind.
 */
package com.solretia.weenergies.screens.carddetail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.stripe.android.view.CardInputWidget;
import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.account.domain.DataError;
import app.account.domain.ErrorMappingKt;
import app.paymentmethods.AddCardEmptyNumberAction;
import app.paymentmethods.AddCardSubmitAction;
import app.paymentmethods.AddCardSuccessAction;
import app.paymentmethods.PaymentMethodsViewModel;
import app.analytics.CollectionUtils;

import androidx.fragment.app.FragmentActivity;

import q.b.b;
import q.b.c;

import io.reactivex.processors.BehaviorProcessor;

import kotlin.Unit;

public final class AddCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AddCardFragment target;

  public View cancelButton;

  public View nicknameTooltipButton;

  public View addCardButton;

  /**
   * The zip code input and its watcher are stored as a pair so unbind can remove exactly the
   * watcher added here; the cardholder name pair follows the same rule.
   */
  public View zipCodeInputView;

  public TextWatcher zipCodeTextWatcher;

  public View cardholderNameInputView;

  public TextWatcher cardholderNameTextWatcher;

  public View zipCodeLabel;

  public View cardholderNameLabel;

  public View nicknameLabel;

  public AddCardFragment_ViewBinding(final AddCardFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.headerMessage = c.b(c.c(source, R.id.header_message, "field 'headerMessage'"), R.id.header_message, "field 'headerMessage'", TextView.class);
    target.cardWidget = c.b(c.c(source, R.id.card_input_widget, "field 'cardWidget'"), R.id.card_input_widget, "field 'cardWidget'", CardInputWidget.class);
    view = c.c(source, R.id.zip_code_input, "field 'zipCodeInput' and method 'onZipCodeChanged'");
    target.zipCodeInput = c.b(view, R.id.zip_code_input, "field 'zipCodeInput'", EditText.class);
    zipCodeInputView = view;
    // Only onTextChanged does work; the before and after callbacks are empty, so each text change
    // yields exactly one emission.
    zipCodeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The view model is fetched again through getRefreshViewModel on every change rather than
        // captured once at bind time.
        PaymentMethodsViewModel viewModel = target.getRefreshViewModel();
        // toString snapshots the whole field, so typing 5 and then 3 emits "5" and then "53", not
        // the single characters.
        String zipCode = text.toString();
        BehaviorProcessor zipCodeChanges = viewModel.getZipCodeState();
        // Touches the shared result constant; the value itself is not used.
        arrow.core.Either<DataError, Unit> unitResult = ErrorMappingKt.getUnitDataModel();
        // A BehaviorProcessor retains its latest value, so a subscriber that arrives later still
        // receives the most recent zip code wrapped in Either.Right.
        zipCodeChanges.onNext(new arrow.core.Either.Right<>(zipCode));
      }
    };
    ((TextView) view).addTextChangedListener(zipCodeTextWatcher);
    // view is reassigned only after the zip watcher was attached to it above; moving this line
    // earlier would attach that watcher to the wrong input.
    view = c.c(source, R.id.cardholder_name_input, "field 'cardholderNameInput' and method 'onCardholderNameChanged'");
    target.cardholderNameInput = c.b(view, R.id.cardholder_name_input, "field 'cardholderNameInput'", EditText.class);
    cardholderNameInputView = view;
    cardholderNameTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        PaymentMethodsViewModel viewModel = target.getRefreshViewModel();
        String cardHolderName = text.toString();
        BehaviorProcessor cardHolderNameChanges = viewModel.getNameState();
        // Touches the shared result constant; the value itself is not used.
        arrow.core.Either<DataError, Unit> unitResult = ErrorMappingKt.getUnitDataModel();
        // Name edits go to the name state processor, not the zip one, with the same whole-text
        // Right wrapping.
        cardHolderNameChanges.onNext(new arrow.core.Either.Right<>(cardHolderName));
      }
    };
    ((TextView) view).addTextChangedListener(cardholderNameTextWatcher);
    target.cardNicknameInput = c.b(c.c(source, R.id.nickname_input, "field 'cardNicknameInput'"), R.id.nickname_input, "field 'cardNicknameInput'", EditText.class);
    target.cardNumberInlineError = c.b(c.c(source, R.id.invalid_card_inline_error, "field 'cardNumberInlineError'"), R.id.invalid_card_inline_error, "field 'cardNumberInlineError'", TextView.class);
    // The card, zip code and cardholder name line views are kept as plain Views, while each inline
    // error beside them is typed as a TextView.
    target.cardInputLine = c.c(source, R.id.card_input_line, "field 'cardInputLine'");
    target.zipCodeInlineError = c.b(c.c(source, R.id.invalid_zip_code_inline_error, "field 'zipCodeInlineError'"), R.id.invalid_zip_code_inline_error, "field 'zipCodeInlineError'", TextView.class);
    target.zipCodeLine = c.c(source, R.id.zip_code_line, "field 'zipCodeLine'");
    target.cardHolderNameInlineError = c.b(c.c(source, R.id.invalid_name_inline_error, "field 'cardHolderNameInlineError'"), R.id.invalid_name_inline_error, "field 'cardHolderNameInlineError'", TextView.class);
    target.cardHolderNameLine = c.c(source, R.id.cardholder_name_line, "field 'cardHolderNameLine'");
    // From here on, the clickable views get no fragment field; each one posts a single action
    // built with the fragment or moves focus, and is held here only for unbind.
    view = c.c(source, R.id.cancel_button, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new AddCardEmptyNumberAction(target));
      }
    });
    view = c.c(source, R.id.nickname_tooltip_button, "method 'onNicknameTooltipClicked'");
    nicknameTooltipButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new AddCardSuccessAction(target));
      }
    });
    view = c.c(source, R.id.add_card_button, "method 'onAddCardClick'");
    addCardButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new AddCardSubmitAction(target));
      }
    });
    view = c.c(source, R.id.zip_code_label, "method 'onZipCodeClick'");
    zipCodeLabel = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // label click while detached fails here instead of focusing the input.
        FragmentActivity activity = target.requireActivity();
        EditText editText = target.zipCodeInput;
        CollectionUtils.focusInput(activity, editText);
      }
    });
    view = c.c(source, R.id.cardholder_name_label, "method 'onCardHolderNameClick'");
    cardholderNameLabel = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        FragmentActivity activity = target.requireActivity();
        EditText editText = target.cardholderNameInput;
        CollectionUtils.focusInput(activity, editText);
      }
    });
    view = c.c(source, R.id.nickname_label, "method 'onNickNameClick'");
    nicknameLabel = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        FragmentActivity activity = target.requireActivity();
        EditText editText = target.cardNicknameInput;
        CollectionUtils.focusInput(activity, editText);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerMessage = null;
    target.cardWidget = null;
    target.zipCodeInput = null;
    target.cardholderNameInput = null;
    target.cardNicknameInput = null;
    target.cardNumberInlineError = null;
    target.cardInputLine = null;
    target.zipCodeInlineError = null;
    target.zipCodeLine = null;
    target.cardHolderNameInlineError = null;
    target.cardHolderNameLine = null;

    ((TextView) zipCodeInputView).removeTextChangedListener(zipCodeTextWatcher);
    // Each watcher was removed from its input just above; nulling the watcher and view fields
    // afterwards drops this binding's last references to them.
    zipCodeTextWatcher = null;
    zipCodeInputView = null;
    ((TextView) cardholderNameInputView).removeTextChangedListener(cardholderNameTextWatcher);
    cardholderNameTextWatcher = null;
    cardholderNameInputView = null;
    // Click listeners are then detached in the same order they were attached.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    nicknameTooltipButton.setOnClickListener(null);
    nicknameTooltipButton = null;
    addCardButton.setOnClickListener(null);
    addCardButton = null;
    zipCodeLabel.setOnClickListener(null);
    zipCodeLabel = null;
    cardholderNameLabel.setOnClickListener(null);
    cardholderNameLabel = null;
    nicknameLabel.setOnClickListener(null);
    nicknameLabel = null;

    // The base fragment binding is unbound last.
    super.unbind();
  }
}
