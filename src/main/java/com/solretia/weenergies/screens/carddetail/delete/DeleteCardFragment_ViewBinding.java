/*
 * Binds the delete-card screen. Six text views describing the card are stored on the fragment: the
 * number and its label, expiration, ZIP code, cardholder name and nickname. A tap on the delete
 * control runs a DeleteCardDismissAction, and the nickname label, value and line are also gathered
 * into one group. Like the bank account version it extends the general fragment binding directly,
 * and unbind clears every field it set, detaches the listener and then calls the parent.
 */
package com.solretia.weenergies.screens.carddetail.delete;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.paymentmethods.delete.DeleteCardDismissAction;

import q.b.b;
import q.b.c;

public final class DeleteCardFragment_ViewBinding extends BaseFragment_ViewBinding {
    public DeleteCardFragment target;

    public View deleteView;

    public DeleteCardFragment_ViewBinding(final DeleteCardFragment target, View source) {
        super(target, source);

        this.target = target;

        target.cardNumberInput = c.b(c.c(source, R.id.card_number_input, "field 'cardNumberInput'"),
                R.id.card_number_input, "field 'cardNumberInput'", TextView.class);
        target.cardNumberLabel = c.b(c.c(source, R.id.card_number_label, "field 'cardNumberLabel'"),
                R.id.card_number_label, "field 'cardNumberLabel'", TextView.class);
        target.expirationInput = c.b(c.c(source, R.id.expiration_input, "field 'expirationInput'"),
                R.id.expiration_input, "field 'expirationInput'", TextView.class);
        target.zipCodeInput = c.b(c.c(source, R.id.zip_code_input, "field 'zipCodeInput'"), R.id.zip_code_input,
                "field 'zipCodeInput'", TextView.class);
        target.cardholderNameInput = c.b(c.c(source, R.id.cardholder_name_input, "field 'cardholderNameInput'"),
                R.id.cardholder_name_input, "field 'cardholderNameInput'", TextView.class);
        target.cardNicknameInput = c.b(c.c(source, R.id.nickname_input, "field 'cardNicknameInput'"),
                R.id.nickname_input, "field 'cardNicknameInput'", TextView.class);
        View view;
        view = c.c(source, R.id.delete_card, "method 'onDeleteCardClick'");
        deleteView = view;
        // The listener creates a fresh DeleteCardDismissAction on each tap and passes the fragment
        // in.
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.runAction(new DeleteCardDismissAction(target));
            }
        });
        // The nickname value view is held both as cardNicknameInput and inside this group, so the
        // same View is referenced twice; this group starts with the label, while the bank account
        // groups start with the value.
        target.cardNicknameViews = c.a(new View[]{c.c(source, R.id.nickname_label, "field 'cardNicknameViews'"),
                c.c(source, R.id.nickname_input, "field 'cardNicknameViews'"),
                c.c(source, R.id.nickname_line, "field 'cardNicknameViews'")});
    }

    @Override
    public void unbind() {
        DeleteCardFragment target = this.target;
        // Because target is nulled right after this check, a second unbind throws instead of
        // touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNumberInput = null;
        target.cardNumberLabel = null;
        target.expirationInput = null;
        target.zipCodeInput = null;
        target.cardholderNameInput = null;
        target.cardNicknameInput = null;
        target.cardNicknameViews = null;

        // The listener is removed through the View stored in this binding, because the fragment
        // has no field for the delete control.
        deleteView.setOnClickListener(null);
        deleteView = null;

        super.unbind();
    }
}
