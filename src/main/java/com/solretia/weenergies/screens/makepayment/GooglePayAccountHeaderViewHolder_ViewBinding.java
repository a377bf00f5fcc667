/*
 * Binds a header row for one payment section. It stores a header TextView and a ConstraintLayout
 * Group for the convenience-fee views on the holder. It also attaches a listener to a tooltip view
 * that forwards clicks to the onClick callback of the holder's current header item. The bindings
 * and ids match the card-section header binding; only the item type differs.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.makepayment.GooglePayHeaderItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GooglePayAccountHeaderViewHolder_ViewBinding implements Unbinder {
  public GooglePayAccountHeaderViewHolder target;

  public View convenienceFeeTooltipView;

  public GooglePayAccountHeaderViewHolder_ViewBinding(
      final GooglePayAccountHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.castView(Utils.findRequiredView(source, R.id.select_payment_method_header, "field 'headerView'"), R.id.select_payment_method_header, "field 'headerView'", TextView.class);
    // The Group changes the visibility of its referenced convenience-fee views together. How it is
    // set is up to the holder.
    target.convenienceFeeGroup = Utils.castView(Utils.findRequiredView(source, R.id.convenience_fee_group, "field 'convenienceFeeGroup'"), R.id.convenience_fee_group, "field 'convenienceFeeGroup'", Group.class);
    // The tooltip view is kept only in this binding, not on the holder, so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.select_payment_method_convenience_fee_tooltip, "method 'onConvenienceFeeClick'");
    convenienceFeeTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target.item is read when the click happens. A null item or a null callback ignores the
        // tap, and a wrong item type throws ClassCastException.
        GooglePayHeaderItem item = (GooglePayHeaderItem) target.item;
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
    GooglePayAccountHeaderViewHolder target = this.target;
    // Guards against a repeated unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.convenienceFeeGroup = null;

    // Removing the listener drops the tooltip view's reference to the holder.
    convenienceFeeTooltipView.setOnClickListener(null);
    convenienceFeeTooltipView = null;
  }
}
