/*
 * Binds the single RecyclerView of the gas-leak tips fragment on top of the base fragment binding.
 * unbind clears that field before calling super.unbind.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class GasLeakTipsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public GasLeakTipsFragment fragment;

  public GasLeakTipsFragment_ViewBinding(GasLeakTipsFragment fragment, View source) {
    // super runs first, so the base binding is set up before this class stores the fragment and
    // binds its recycler.
    super(fragment, source);
    this.fragment = fragment;

    fragment.gasLeaksTipsRecycler = c.b(c.c(source, R.id.gas_leaks_tips_recycler, "field 'gasLeaksTipsRecycler'"), R.id.gas_leaks_tips_recycler, "field 'gasLeaksTipsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GasLeakTipsFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.gasLeaksTipsRecycler = null;

    super.unbind();
  }
}
