/*
 * Adds a row-selection click listener on top of the shared account-row bindings from
 * BaseAccountViewHolder_ViewBinding. The click goes to the onItemClick callback of the holder's
 * current CreditDebitCardItem.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;

import app.makepayment.CreditDebitCardItem;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreditDebitCardViewHolder_ViewBinding extends BaseAccountViewHolder_ViewBinding {
  /**
   * Hides the base class's target field. Each class checks and nulls its own copy during unbind.
   */
  public CreditDebitCardViewHolder target;

  public View itemRootView;

  public CreditDebitCardViewHolder_ViewBinding(final CreditDebitCardViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_payment_item_root, "method 'onItemSelected'");
    itemRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Looked up per click, so a recycled row uses its latest item. A null item or a null
        // callback does nothing, and an item of another type throws ClassCastException.
        CreditDebitCardItem item = (CreditDebitCardItem) target.item;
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
    // Guards only this class's field. super.unbind checks the base field separately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    itemRootView.setOnClickListener(null);
    itemRootView = null;

    // Runs after the listener is removed and nulls the five shared row views.
    super.unbind();
  }
}
