/*
 * Binds an OutagesFragment's scroll container, gas-only group, view pager and tab layout from the
 * source view by resource id, and wires the view-map button, then undoes both in unbind. The
 * constructor lets BaseFragment_ViewBinding run first, assigns the four fields, and registers a
 * listener on view_map_button that passes a new ViewMapClickAction for this fragment to runAction.
 * unbind nulls the same fields, detaches that listener and calls the superclass last.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.ui.screens.logic.outages.ViewMapClickAction;

import q.b.b;
import q.b.c;

public final class OutagesFragment_ViewBinding
  extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind, which uses it to detect a repeated
   * call.
   */
  public OutagesFragment target;
  /**
   * Held so unbind can clear the listener, which captures the fragment.
   */
  public View viewMapButton;

  public OutagesFragment_ViewBinding(final OutagesFragment OutagesFragment, View source) {
    super(OutagesFragment, source);
    this.target = OutagesFragment;
    OutagesFragment.scrollContainer = c.b(c.c(source, R.id.scroll_view_container, "field 'scrollContainer'"), R.id.scroll_view_container, "field 'scrollContainer'", NestedScrollView.class);
    OutagesFragment.gasOnlyHiddenGroup = c.b(c.c(source, R.id.gas_only_hidden_group, "field 'gasOnlyHiddenGroup'"), R.id.gas_only_hidden_group, "field 'gasOnlyHiddenGroup'", Group.class);
    OutagesFragment.viewPager = c.b(c.c(source, R.id.gas_leak_view_pager, "field 'viewPager'"), R.id.gas_leak_view_pager, "field 'viewPager'", ViewPager2.class);
    OutagesFragment.tabLayout = c.b(c.c(source, R.id.gas_leak_tab_layout, "field 'tabLayout'"), R.id.gas_leak_tab_layout, "field 'tabLayout'", TabLayout.class);
    View view = c.c(source, R.id.view_map_button, "method 'onViewMapClick'");
    this.viewMapButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        OutagesFragment.runAction(new ViewMapClickAction(OutagesFragment));
      }
    });
  }

  @Override
  public void unbind() {
    OutagesFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    fragment.scrollContainer = null;
    fragment.gasOnlyHiddenGroup = null;
    fragment.viewPager = null;
    fragment.tabLayout = null;
    this.viewMapButton.setOnClickListener(null);
    this.viewMapButton = null;
    super.unbind();
  }

}
