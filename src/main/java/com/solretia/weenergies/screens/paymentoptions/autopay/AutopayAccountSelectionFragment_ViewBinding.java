/*
 * Wires AutopayAccountSelectionFragment to its layout by filling saveButton and selectPaymentList
 * and making the toolbar save view run an AccountSelectionRefreshAction through the fragment's
 * runAction. unbind reverses each step and may be called once.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.autopay.enrollment.AccountSelectionRefreshAction;

import q.b.b;
import q.b.c;

public final class AutopayAccountSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
    public AutopayAccountSelectionFragment boundFragment;
    public View saveButtonView;

    public AutopayAccountSelectionFragment_ViewBinding(AutopayAccountSelectionFragment target,
            View view) {
        super(target, view);
        boundFragment = target;
        // One view serves as both the saveButton field and the click target, so it is obtained
        // from c.c once and reused for the typed field and for the listener.
        View view2 = c.c(view, R.id.toolbar_save, "field 'saveButton' and method 'onSaveClicked'");
        target.saveButton = c.b(view2, R.id.toolbar_save, "field 'saveButton'", Button.class);
        saveButtonView = view2;
        // The click runs AccountSelectionRefreshAction on the fragment; no method named
        // onSaveClicked is called from here.
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.runAction(new AccountSelectionRefreshAction(target));
            }
        });
        target.selectPaymentList =
                c.b(c.c(view, R.id.select_payment_list, "field 'selectPaymentList'"),
                        R.id.select_payment_list, "field 'selectPaymentList'",
                        RecyclerView.class);
    }

    @Override
    public void unbind() {
        AutopayAccountSelectionFragment fragment = boundFragment;
        if (fragment == null) {
            // A repeat unbind is thrown here, since boundFragment is null after the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        boundFragment = null;

        fragment.saveButton = null;
        fragment.selectPaymentList = null;

        // selectPaymentList has no listener, so only the save view needs its listener detached.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;

        super.unbind();
    }
}
