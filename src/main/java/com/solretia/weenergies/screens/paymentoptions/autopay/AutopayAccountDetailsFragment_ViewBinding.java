/*
 * Connects AutopayAccountDetailsFragment to its layout: the constructor sets the fragment's two
 * SquareCardView fields from the account_number and account_nickname ids, and gives the update and
 * unenroll buttons click listeners. Each button click builds a new action around the fragment and
 * passes it to the fragment's runAction, so the fragment decides what updating or unenrolling
 * does. unbind undoes all of this, must follow the constructor, and may run only once.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import app.client.core.screens.autopay.enrollment.UnenrollAction;
import app.client.core.screens.autopay.enrollment.UpdateBankAccountAction;

import q.b.b;
import q.b.c;

public final class AutopayAccountDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held only so unbind can reach the fragment; null marks the binding as already cleared.
     */
    public AutopayAccountDetailsFragment boundFragment;
    /**
     * The button views are kept in fields so unbind can detach their listeners later.
     */
    public View updateAccountButton;
    public View unenrollButton;

    public AutopayAccountDetailsFragment_ViewBinding(
            AutopayAccountDetailsFragment target, View view) {
        super(target, view);
        boundFragment = target;
        target.accountNumberView =
                c.b(c.c(view, R.id.account_number, "field 'accountNumberView'"),
                        R.id.account_number, "field 'accountNumberView'",
                        SquareCardView.class);
        target.nicknameView = c.b(c.c(view, R.id.account_nickname, "field 'nicknameView'"),
                R.id.account_nickname, "field 'nicknameView'", SquareCardView.class);
        updateAccountButton =
                c.c(view, R.id.update_account_button, "method 'onUpdateBankAccount'");
        // A fresh UpdateBankAccountAction is built on each click, so no action state carries over
        // between taps.
        updateAccountButton.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.runAction(new UpdateBankAccountAction(target));
            }
        });
        unenrollButton = c.c(view, R.id.unenroll_button, "method 'onUnenroll'");
        unenrollButton.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.runAction(new UnenrollAction(target));
            }
        });
    }

    @Override
    public void unbind() {
        AutopayAccountDetailsFragment fragment = boundFragment;
        if (fragment == null) {
            // A second unbind call ends here, because the first call set boundFragment to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        boundFragment = null;

        fragment.accountNumberView = null;
        fragment.nicknameView = null;

        // Listeners are removed before the references are dropped, since each listener captures
        // target and would otherwise keep the fragment reachable from the view.
        updateAccountButton.setOnClickListener(null);
        updateAccountButton = null;
        unenrollButton.setOnClickListener(null);
        unenrollButton = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
