/*
 * Binds SelectPaymentMethodActivity: the payment list RecyclerView goes into the activity, and the
 * toolbar save view gets a listener that runs a SelectPaymentMethodRefreshAction through
 * runAction. unbind clears the list field, removes the listener and calls the base unbind; a
 * repeat call throws.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import app.makepayment.SelectPaymentMethodRefreshAction;

import q.b.b;
import q.b.c;

public final class SelectPaymentMethodActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectPaymentMethodActivity boundActivity;

  public View toolbarSaveView;

  public SelectPaymentMethodActivity_ViewBinding(final SelectPaymentMethodActivity target,
      View source) {
    super(target, source);
    View view;

    boundActivity = target;

    target.selectPaymentList = c.b(c.c(source, R.id.select_payment_list, "field 'selectPaymentList'"), R.id.select_payment_list, "field 'selectPaymentList'", RecyclerView.class);
    // Only a listener is attached here; the activity gets no field for this view, so
    // toolbarSaveView is the only reference used to detach it.
    view = c.c(source, R.id.toolbar_save, "method 'onSaveClick'");
    toolbarSaveView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.runAction(new SelectPaymentMethodRefreshAction(target));
      }
    });
  }

  @Override public void unbind() {
    SelectPaymentMethodActivity target = boundActivity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundActivity = null;

    target.selectPaymentList = null;

    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;

    super.unbind();
  }
}
