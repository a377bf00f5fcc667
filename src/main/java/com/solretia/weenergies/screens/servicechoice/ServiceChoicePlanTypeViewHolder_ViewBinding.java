/*
 * Binds the plan-type holder's recycler view on construction and nulls it on unbind.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class ServiceChoicePlanTypeViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A second unbind finds it null and throws IllegalStateException.
   */
  public ServiceChoicePlanTypeViewHolder target;

  public ServiceChoicePlanTypeViewHolder_ViewBinding(ServiceChoicePlanTypeViewHolder target,
      View source) {
    this.target = target;

    // The lookup searches only this holder's own view tree, so the generic recycler_view id
    // resolves within the row.
    target.planRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'planRecyclerView'"), R.id.recycler_view, "field 'planRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceChoicePlanTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planRecyclerView = null;
  }
}
