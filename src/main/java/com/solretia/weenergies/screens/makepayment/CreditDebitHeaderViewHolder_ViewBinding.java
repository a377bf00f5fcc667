/*
 * Binds a card-section header row. It stores a header TextView and a ConstraintLayout Group for
 * the convenience-fee views on the holder. It also attaches a listener to a tooltip view, and that
 * listener forwards clicks to the onClick callback of the holder's current CreditDebitHeaderItem.
 * Unbind removes the listener and nulls the stored fields.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.makepayment.CreditDebitHeaderItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreditDebitHeaderViewHolder_ViewBinding implements Unbinder {
  public CreditDebitHeaderViewHolder target;

  public View convenienceFeeTooltipView;

  public CreditDebitHeaderViewHolder_ViewBinding(final CreditDebitHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.castView(Utils.findRequiredView(source, R.id.select_payment_method_header, "field 'headerView'"), R.id.select_payment_method_header, "field 'headerView'", TextView.class);
    // A Group is a ConstraintLayout helper that changes the visibility of its referenced views
    // together. When it is toggled is left to the holder.
    target.convenienceFeeGroup = Utils.castView(Utils.findRequiredView(source, R.id.convenience_fee_group, "field 'convenienceFeeGroup'"), R.id.convenience_fee_group, "field 'convenienceFeeGroup'", Group.class);
    // The tooltip view is not stored on the holder. Only this binding keeps it, so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.select_payment_method_convenience_fee_tooltip, "method 'onConvenienceFeeClick'");
    convenienceFeeTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Read on each click. A null item or a null callback makes the tap a no-op, and an item of
        // another type throws ClassCastException.
        CreditDebitHeaderItem item = (CreditDebitHeaderItem) target.item;
        if (item != null) {
          Function0<Unit> onConvenienceFeeClick = item.getOnClick();
          if (onConvenienceFeeClick != null) {
            onConvenienceFeeClick.invoke();
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    CreditDebitHeaderViewHolder target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.convenienceFeeGroup = null;

    // Detaching the listener releases the captured holder from the tooltip view.
    convenienceFeeTooltipView.setOnClickListener(null);
    convenienceFeeTooltipView = null;
  }
}
