/*
 * Binds a UsageFragment's nested scroll container, content view and empty view to views in the
 * source hierarchy, and nulls them on unbind before calling the base unbind. It attaches no
 * handlers, and a second unbind throws because target is already cleared.
 */
package com.solretia.weenergies.screens.usage;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class UsageFragment_ViewBinding extends BaseFragment_ViewBinding {
  public UsageFragment target;

  public UsageFragment_ViewBinding(UsageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Only the scroll container is requested with a specific class; contentView and emptyView stay
    // plain View.
    target.scrollContainer = c.b(c.c(source, R.id.nested_scroll_container, "field 'scrollContainer'"), R.id.nested_scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    target.contentView = c.c(source, R.id.usage_content, "field 'contentView'");
    target.emptyView = c.c(source, R.id.usage_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    UsageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollContainer = null;
    target.contentView = null;
    target.emptyView = null;

    super.unbind();
  }
}
