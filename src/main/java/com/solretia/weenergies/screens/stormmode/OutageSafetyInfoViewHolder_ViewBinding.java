/*
 * Fills the recycler field of an OutageSafetyInfoViewHolder from the view under
 * R.id.tips_recycler, which is a different id from the one the fragment binding uses, and nulls
 * that field in unbind.
 */
package com.solretia.weenergies.screens.stormmode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class OutageSafetyInfoViewHolder_ViewBinding implements Unbinder {
  public OutageSafetyInfoViewHolder holder;

  public OutageSafetyInfoViewHolder_ViewBinding(OutageSafetyInfoViewHolder target, View source) {
    this.holder = target;

    target.infoRecycler = c.b(c.c(source, R.id.tips_recycler, "field 'infoRecycler'"), R.id.tips_recycler, "field 'infoRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // unbind works only once; it throws IllegalStateException when holder was already cleared.
    final OutageSafetyInfoViewHolder target = this.holder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    target.infoRecycler = null;
  }
}
