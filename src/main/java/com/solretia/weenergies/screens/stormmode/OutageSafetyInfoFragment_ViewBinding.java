/*
 * Fills the recycler field of an OutageSafetyInfoFragment from the view under
 * R.id.gas_leaks_tips_recycler, and clears it on unbind before BaseFragment_ViewBinding releases
 * its own bindings.
 */
package com.solretia.weenergies.screens.stormmode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class OutageSafetyInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  public OutageSafetyInfoFragment fragment;

  public OutageSafetyInfoFragment_ViewBinding(OutageSafetyInfoFragment target, View source) {
    super(target, source);

    this.fragment = target;

    target.infoRecycler = c.b(c.c(source, R.id.gas_leaks_tips_recycler, "field 'infoRecycler'"), R.id.gas_leaks_tips_recycler, "field 'infoRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final OutageSafetyInfoFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first turns a repeated unbind into an IllegalStateException before the base
    // unbind could run twice.
    this.fragment = null;

    target.infoRecycler = null;

    super.unbind();
  }
}
