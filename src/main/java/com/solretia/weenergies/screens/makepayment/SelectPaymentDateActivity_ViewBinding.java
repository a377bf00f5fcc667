/*
 * Binds SelectPaymentDateActivity to its layout: the date options RecyclerView and the toolbar
 * save button are assigned to the activity, and the save view's listener runs a
 * PaymentDateConfirmAction through the activity's runAction. unbind clears those fields, detaches
 * the listener and then lets the base binding release its own state; calling it twice throws.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import app.makepayment.PaymentDateConfirmAction;

import q.b.b;
import q.b.c;

public final class SelectPaymentDateActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectPaymentDateActivity boundActivity;

  public View toolbarSaveView;

  public SelectPaymentDateActivity_ViewBinding(final SelectPaymentDateActivity target,
      View source) {
    super(target, source);
    View view;

    boundActivity = target;

    target.dateOptionsList = c.b(c.c(source, R.id.select_payment_date_options_list, "field 'dateOptionsList'"), R.id.select_payment_date_options_list, "field 'dateOptionsList'", RecyclerView.class);
    // R.id.toolbar_save supplies both the saveButton field and the click target, so the button the
    // activity holds is the one whose handler confirms the date.
    view = c.c(source, R.id.toolbar_save, "field 'saveButton' and method 'onToolbarSaveClick'");
    target.saveButton = c.b(view, R.id.toolbar_save, "field 'saveButton'", Button.class);
    toolbarSaveView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.runAction(new PaymentDateConfirmAction(target));
      }
    });
  }

  @Override public void unbind() {
    SelectPaymentDateActivity target = boundActivity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling boundActivity first makes any later unbind call fail fast at the check above.
    boundActivity = null;

    target.dateOptionsList = null;
    target.saveButton = null;

    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;

    super.unbind();
  }
}
