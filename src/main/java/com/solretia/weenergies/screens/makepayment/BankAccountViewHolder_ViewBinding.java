/*
 * Adds a row-selection click listener on top of the shared account-row bindings from
 * BaseAccountViewHolder_ViewBinding. The click is forwarded to the onItemClick callback of the
 * BankAccountItem the holder currently shows.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;

import app.makepayment.BankAccountItem;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BankAccountViewHolder_ViewBinding extends BaseAccountViewHolder_ViewBinding {
  /**
   * Hides the base class's target field. Both fields hold the same holder, and each class checks
   * and nulls its own copy in unbind.
   */
  public BankAccountViewHolder target;

  public View itemRootView;

  public BankAccountViewHolder_ViewBinding(final BankAccountViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_payment_item_root, "method 'onItemSelected'");
    itemRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Read on every click, so recycling is handled. A null item or a null callback ignores the
        // click, and an item of another type throws ClassCastException.
        BankAccountItem item = (BankAccountItem) target.item;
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
    // Only this class's target is checked here. The base class guards its own field inside
    // super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    itemRootView.setOnClickListener(null);
    itemRootView = null;

    // The base unbind nulls the holder's radio button and text views after this listener has been
    // removed.
    super.unbind();
  }
}
