/*
 * Maps the cancel-payment sheet's two buttons onto the fragment's cancelSubject: dismiss_button
 * sends false, and proceed_to_cancel_payment_button sends true. The binding keeps both views only
 * so unbind can detach their listeners.
 */
package com.solretia.weenergies.view;

import android.view.View;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public final class CancelPaymentBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public CancelPaymentBottomSheetDialogFragment target;

  public View dismissButtonView;

  public View proceedButtonView;

  public CancelPaymentBottomSheetDialogFragment_ViewBinding(final CancelPaymentBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = c.c(source, R.id.dismiss_button, "method 'dismissCancelPaymentDialog'");
    dismissButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // The listeners capture the final constructor parameter, not the field, so nulling target
        // in unbind would not stop them on its own.
        target.cancelSubject.onNext(false);
      }
    });
    view = c.c(source, R.id.proceed_to_cancel_payment_button, "method 'proceedToNextCancelPaymentDialog'");
    proceedButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.cancelSubject.onNext(true);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener here is what ends the emissions to cancelSubject.
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
  }
}
