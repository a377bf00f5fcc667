/*
 * Binds one autopay account row: its container card becomes the holder's autopayAccountContainer
 * field, and a click hands the holder's current account to its onAccountSelected callback. It
 * implements Butterknife's Unbinder directly rather than extending the fragment base binding, so
 * unbind has no super call.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;

import butterknife.Unbinder;

import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import app.autopay.enrollment.AutopayAccountListItem;

import q.b.b;
import q.b.c;

public final class AutopayAccountViewHolder_ViewBinding implements Unbinder {
    public AutopayAccountViewHolder holder;
    public View containerView;

    public AutopayAccountViewHolder_ViewBinding(AutopayAccountViewHolder target, View view) {
        holder = target;
        View accountView = c.c(view, R.id.autopay_account_container,
                "field 'autopayAccountContainer' and method 'onAutopayAccountSelected'");
        target.autopayAccountContainer =
                c.b(accountView, R.id.autopay_account_container, "field 'autopayAccountContainer'",
                        SquareCardView.class);
        containerView = accountView;
        accountView.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // The account is read at click time, so a reused holder reports whatever account
                // it holds now; a click while account is still null does nothing.
                AutopayAccountListItem account = target.account;
                if (account != null) {
                    target.onAccountSelected.invoke(account);
                }
            }
        });
    }

    @Override
    public void unbind() {
        AutopayAccountViewHolder target = holder;
        if (target == null) {
            // A second unbind fails here because the first call already cleared holder.
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;

        target.autopayAccountContainer = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
