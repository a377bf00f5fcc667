/*
 * Binds the navigation tab view holder's icon and name views from the given source and nulls both
 * on unbind. It has no base binding to delegate to.
 */
package com.solretia.weenergies.screens.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class NavigationTabViewHolder_ViewBinding implements Unbinder {
  public NavigationTabViewHolder target;

  public NavigationTabViewHolder_ViewBinding(NavigationTabViewHolder target, View source) {
    this.target = target;

    target.iconView = c.b(c.c(source, R.id.icon, "field 'iconView'"), R.id.icon, "field 'iconView'", ImageView.class);
    // The name id is written fully qualified while the icon id is not, though both come from the
    // same imported R class.
    target.nameView = c.b(c.c(source, com.wecenergygroup.wps.R.id.name, "field 'nameView'"), com.wecenergygroup.wps.R.id.name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationTabViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iconView = null;
    target.nameView = null;
  }
}
