/*
 * Adds a row-selection click listener on top of the shared account-row bindings from
 * BaseAccountViewHolder_ViewBinding. The click is forwarded to the onItemClick callback of the
 * holder's current item.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;

import app.makepayment.GooglePayItem;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GooglePayViewHolder_ViewBinding extends BaseAccountViewHolder_ViewBinding {
  /**
   * Hides the base class's target field. Both fields point at the same holder, and each class
   * nulls its own copy in unbind.
   */
  public GooglePayViewHolder target;

  public View itemRootView;

  public GooglePayViewHolder_ViewBinding(final GooglePayViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_payment_item_root, "method 'onItemSelected'");
    itemRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Fetched per click, so a recycled holder uses its latest item. A null item or a null
        // callback skips the click, and an item of another type throws ClassCastException.
        GooglePayItem item = (GooglePayItem) target.item;
        if (item != null) {
          Function0<Unit> onSelected = item.getOnItemClick();
          if (onSelected != null) {
            onSelected.invoke();
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    // Checks only this class's field. The base class repeats the check on its own field in
    // super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    itemRootView.setOnClickListener(null);
    itemRootView = null;

    // Called after the listener is removed, and nulls the radio button and the four text views.
    super.unbind();
  }
}
